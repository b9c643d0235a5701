/*
 * Builds a two-tab pager with favorite and download pages, and TabPagerAdapter chooses each page
 * from the ContainType list. TabLayoutMediator links the tab strip to the ViewPager and calls
 * configureTab, which gives each tab a custom view with its label. The selection listener then
 * recolors that view's card. The custom views must be set before any styling, because styling
 * looks for the text and card inside tab.customView and returns early when it is not a
 * LinearLayout.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import god.dharmik.bhakti.status.data.response.ContainType
import app.ui.AppHelper
import app.ui.binding.FragmentDownloadBinding
import radhekrishnastatus.krishna.video.status.R

class TabFragment : Fragment() {

    private lateinit var binding: FragmentDownloadBinding
    var containTypes = ArrayList<ContainType>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadBinding.inflate(requireActivity().layoutInflater)
        // Labels are picked by position, not by type, so this order must match the
        // favorite-then-download labels in configureTab.
        containTypes.add(ContainType.FAVORITE)
        containTypes.add(ContainType.DOWNLOAD)

        setupTabs(containTypes)
        AppHelper.setStatusBarMode(this.requireActivity(), false)
        return binding.root
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val customTabView = LayoutInflater.from(tab.view.context)
            .inflate(R.layout.custom_darshan_tab_layout, null) as LinearLayout
        val tabText = customTabView.findViewById<TextView>(R.id.tabText)
        // Position 0 gets the favorite label, and every other position gets the download label.
        tabText.text = requireActivity().getString(if (position == 0) R.string.favorite else R.string.download)
        tab.customView = customTabView
    }

    private fun styleSelectedTab(tab: TabLayout.Tab?) {
        val customView = tab?.customView as? LinearLayout ?: return
        val tabText = customView.findViewById<TextView>(R.id.tabText)
        val tabCard = customView.findViewById<CardView>(R.id.cardView)
        tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        tabCard.setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tab_button_select_color
            )
        )
    }

    private fun setupTabs(tabCategories: ArrayList<ContainType>) {
        val pagerAdapter = TabPagerAdapter(requireActivity(), tabCategories)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleSelectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView as? LinearLayout ?: return
                val tabText = customView.findViewById<TextView>(R.id.tabText)
                val tabCard = customView.findViewById<CardView>(R.id.cardView)
                // Text stays white in both states; only the card background switches between the
                // selected and plain tab colors.
                tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tabCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_button_color
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The listener is added after attach, so the first tab, which starts out selected, gets no
        // onTabSelected call and is styled here instead.
        styleSelectedTab(binding.tabLayout.getTabAt(0))
    }
}
