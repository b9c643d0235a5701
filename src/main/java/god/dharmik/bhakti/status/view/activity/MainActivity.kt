package god.dharmik.bhakti.status.view.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.darshan.CategoryHostFragment
import app.darshan.DarshanFragment
import app.darshan.TabFragment
import app.ui.binding.ActivityMainBinding
import app.ui2.BaseActivity
import com.google.android.material.tabs.TabLayout
import radhekrishnastatus.krishna.video.status.R

/**
 * Home (reels), Darshan (categories) and Downloads (favourites and downloads), one at a time in
 * fragment_container.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        /**
         * Shared by every reel, so a mute carries over to the next one.
         */
        var muted = false
    }

    override fun createBinding(layoutInflater: LayoutInflater) = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        getBinding().navTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showSection(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            showSection(0)
        }
    }

    private fun showSection(position: Int) {
        val fragment: Fragment = when (position) {
            0 -> CategoryHostFragment()
            1 -> DarshanFragment()
            else -> TabFragment()
        }
        // Replacing also removes the reels fragment that Home adds to the same container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
