package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.darshan.DarshanFragment3
import app.darshan.SavePhotoVideoFragment
import god.dharmik.bhakti.status.data.response.ContainType

/**
 * A page per type: favourites and downloads, or with a category id that category's photos and
 * videos.
 */
class TabPagerAdapter(
    activity: FragmentActivity,
    private val types: List<ContainType>,
    private val categoryId: String? = null
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = types.size

    override fun createFragment(position: Int): Fragment = if (categoryId == null) {
        SavePhotoVideoFragment.newInstance(types[position])
    } else {
        DarshanFragment3.newInstance(types[position], categoryId)
    }
}
