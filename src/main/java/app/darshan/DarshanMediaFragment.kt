/*
 * Shows one sub-category as two tabs, photos and videos. TabPagerAdapter makes a DarshanFragment3
 * for each tab, using the category id from the fragment's arguments. Instances come from
 * newInstance, which stores that id.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.TabPagerAdapter
import app.ui.binding.CustomTabLayoutBinding
import app.ui.binding.FragmentDownloadBinding
import app.ui2.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import god.dharmik.bhakti.status.data.response.ContainType
import radhekrishnastatus.krishna.video.status.R

/**
 * A sub-category's photos and videos, in two tabs.
 */
class DarshanMediaFragment : BaseFragment<FragmentDownloadBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDownloadBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) {
        // The !! fails at once if the fragment was made without newInstance.
        val categoryId = requireArguments().getString(ARG_CATEGORY_ID)!!
        // The order of this list must match the tab titles below: position 0 is titled photos and
        // every other position videos.
        binding.viewPager.adapter = TabPagerAdapter(requireActivity(), listOf(ContainType.Photo, ContainType.Reels), categoryId)
        // attach needs the pager's adapter already set, which is why the adapter is assigned
        // first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = CustomTabLayoutBinding.inflate(layoutInflater)
            tabBinding.tabText.setText(if (position == 0) R.string.photos else R.string.videos)
            tab.customView = tabBinding.root
        }.attach()
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        /**
         * The id is kept in arguments, which survive the fragment being re-created.
         */
        fun newInstance(categoryId: String) = DarshanMediaFragment().apply {
            arguments = Bundle().apply { putString(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
