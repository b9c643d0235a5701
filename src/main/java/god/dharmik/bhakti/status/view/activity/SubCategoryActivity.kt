/*
 * Shows one category's darshan list. It reads the category id and name from the launching intent,
 * logs a category event, places a banner ad and hosts a DarshanFragment2 for that id in the
 * container.
 */
package god.dharmik.bhakti.status.view.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.ads.AdManager
import app.darshan.DarshanFragment2
import app.ui.binding.SubDarshanActivityBinding

import god.dharmik.bhakti.status.data.Firebase_Event

import radhekrishnastatus.krishna.video.status.R

class SubCategoryActivity : AppCompatActivity() {
    private lateinit var binding: SubDarshanActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubDarshanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.getInstance(this).addBannerView(findViewById<LinearLayout>(R.id.native_layout))
        var categoryId: String? = intent.getStringExtra("categoryId")
        val categoryName: String? = intent.getStringExtra("categoryName")

        // A missing id falls back to "0", so the event and the fragment always get a non-null id.
        if (categoryId == null) {
            categoryId = "0"
        }
        Firebase_Event(this).categoryEvent(categoryId, categoryName, "Darshan")
        // With a missing or empty name, the layout's own title text stays.
        if (categoryName != null && categoryName.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = categoryName
        }
        showFragment(DarshanFragment2(categoryId))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    /**
     * replace without addToBackStack keeps a single fragment in the container, so Back leaves the
     * activity instead of popping the fragment.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }
}
