/*
 * Lists language names and, on a tap, stores that language's code and id in Prefs along with a
 * flag that a choice was made, applies the code, then opens MainActivity. The names, codes and ids
 * come from three parallel resource arrays indexed by the tapped position, so they must keep the
 * same length and order. The shimmer starts and stops inside initView, so it is hidden as soon as
 * the list is set.
 */
package god.dharmik.bhakti.status.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.Prefs
import app.ui.AppHelper
import app.ui.binding.ActivityLanguageBinding
import app.ui.binding.CustomDarshanTabLayoutBinding
import app.ui2.BaseActivity
import app.ui2.BaseAdapter
import radhekrishnastatus.krishna.video.status.R

/**
 * The first-run language picker; the choice decides the language of every content request.
 */
class LangugeStartActivity : BaseActivity<ActivityLanguageBinding>() {

    override fun createBinding(layoutInflater: LayoutInflater) = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        val binding = getBinding()
        binding.shimmerLayout.startShimmer()
        val names = resources.getStringArray(R.array.language_names)
        val codes = resources.getStringArray(R.array.language_codes)
        val ids = resources.getIntArray(R.array.language_ids)
        binding.languageList.layoutManager = LinearLayoutManager(this)
        // Position 2 picks codes[2] and ids[2]; a codes or ids array shorter than names throws
        // when a later row is tapped.
        binding.languageList.adapter = LanguageAdapter(names.toList()) { position ->
            chooseLanguage(codes[position], ids[position])
        }
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    private fun chooseLanguage(code: String, id: Int) {
        Prefs.putBoolean("is_app_lang_select", true)
        Prefs.putString("lang_code", code)
        Prefs.putInt("lang_id", id)
        AppHelper.setLanguage(this, code)
        openActivityAndFinish(MainActivity::class.java)
    }

    private class LanguageAdapter(names: List<String>, private val onPick: (Int) -> Unit) :
        BaseAdapter<String, CustomDarshanTabLayoutBinding>(names) {

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            CustomDarshanTabLayoutBinding.inflate(inflater, parent, false)

        override fun bindItem(data: String, position: Int) {
            binding.tabText.text = data
            // The listener keeps the position passed to this bind, so a recycled row reports its
            // new position after rebinding.
            binding.root.setOnClickListener { onPick(position) }
        }
    }
}
