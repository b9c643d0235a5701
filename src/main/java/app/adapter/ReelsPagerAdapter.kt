package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.darshan.PostFragment
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel

/**
 * One PostFragment per photo; the list is the viewer's own, so pages it appends show up.
 */
class ReelsPagerAdapter(
    fragment: Fragment,
    private val photos: ArrayList<DarshanPhotoModel.Datum>,
    private val containType: ContainType
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = photos.size

    override fun createFragment(position: Int): Fragment = PostFragment.create(containType, photos[position])
}
