/*
 * Lists one category's reels in a two-column grid and pages through them from the API as the user
 * scrolls. The category arrives as a Parcelable argument through newInstance and is read in
 * onCreate, before onCreateView uses it. The fields page, lastPage and isLoading are shared
 * between the scroll listener and the Retrofit callbacks: the listener moves page forward,
 * loadReels sets isLoading, and the callbacks clear it and record lastPage. Pull-to-refresh
 * restarts at page 1, and the shared ReelStore can push in a list and a page number for the same
 * category.
 */
package app.darshan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReelsAdapter
import app.api.ApiClient
import app.prefs.Prefs
import app.store.ReelStore
import app.store.ReelStoreProvider
import app.ui.AppHelper
import app.ui.binding.FragmentCategoryBinding
import god.dharmik.bhakti.status.data.Firebase_Event
import god.dharmik.bhakti.status.data.response.Category
import god.dharmik.bhakti.status.data.response.Reel
import god.dharmik.bhakti.status.data.response.ReelsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReelsFragment : Fragment() {
    companion object {
        const val ARG_CATEGORY = "arg_category"

        fun newInstance(category: Category) = ReelsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CATEGORY, category)
            }
        }
    }

    private lateinit var binding: FragmentCategoryBinding
    private lateinit var reelsAdapter: ReelsAdapter
    private lateinit var category: Category
    private var isLoading = false
    private var page: Int = 1
    /**
     * Stays -1 until the first successful response, so page < lastPage is false and no scroll
     * paging can start before then.
     */
    private var lastPage = -1
    /**
     * Taken from the shared ReelStoreProvider instance; only updates whose categoryId equals this
     * fragment's category are used.
     */
    val reelsStore: ReelStore = ReelStoreProvider.instance.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getParcelable(ARG_CATEGORY)!!
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCategoryBinding.inflate(requireActivity().layoutInflater)
        Firebase_Event(requireActivity()).categoryEvent(
            category.id.toString(),
            category.name,
            "reels"
        )
        setupRefresh()

        reelsStore.reelsLiveData.observe(this.viewLifecycleOwner) { updatedReels ->
            onReelsUpdated(updatedReels)
        }

        // Loads the next page once the list is scrolled to its end
        binding.reelsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()

                // Example: with 20 items, 6 visible and the first at position 14, 6 + 14 = 20
                // reaches the total, so the next page is requested. A negative first position
                // means nothing is laid out yet.
                if (!isLoading && (visibleItemCount + firstVisibleItemPos) >= totalItemCount && firstVisibleItemPos >= 0) {
                    if (page < lastPage) {
                        page += 1
                        loadCurrentPage()
                    }
                }
            }
        })

        binding.reelsList.layoutManager =
            GridLayoutManager(this.requireContext(), 2)
        reelsAdapter = ReelsAdapter(requireActivity())
        binding.reelsList.adapter = reelsAdapter
        loadReels(category.category_id, page)
        return binding.root
    }

    private fun loadReels(categoryId: String, page: Int) {
        isLoading = true
        val call = ApiClient.getApiService().getReels(
            Prefs.getInt("lang_id", 1),
            Prefs.getUserId(),
            categoryId,
            page
        )
        // Page 1 shows the shimmer or the swipe spinner instead, so the bottom progress bar
        // appears only for later pages.
        binding.paginationProgress.visibility = if (page > 1) View.VISIBLE else View.GONE
        call.enqueue(object : Callback<ReelsResponse> {
            override fun onFailure(call: Call<ReelsResponse>, t: Throwable) {
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                // A failed next page is asked for again on the next scroll to the end.
                if (page > 1) this@ReelsFragment.page = page - 1
            }

            override fun onResponse(call: Call<ReelsResponse>, response: Response<ReelsResponse>) {
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                isLoading = false
                if (response.isSuccessful) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    val items = response.body()?.data!!.data ?: ArrayList()
                    // Page 1 replaces the list, as on refresh, and later pages append. The page
                    // tested here is the parameter loadReels was called with, not the field.
                    if (page == 1) reelsAdapter.replaceReels(items) else reelsAdapter.appendReels(items)
                    reelsAdapter.setCategoryId(categoryId)
                    // This is the value the scroll listener compares page against before asking
                    // for more.
                    lastPage = response.body()?.data?.last_page!!
                    reelsAdapter.setPaging(lastPage, this@ReelsFragment.page)
                }
            }
        })
    }

    private fun setupRefresh() {
        // The refresh listener is set only when AppHelper.hasPermission passes. Otherwise the
        // permission is requested, and swipe refresh gets no listener for this view.
        if (AppHelper.hasPermission(context)) {
            binding.swipeRefresh.setOnRefreshListener {
                refreshReels()
            }
        } else {
            AppHelper.requestPermission(requireContext())
        }
    }

    private fun refreshReels() {
        page = 1
        loadReels(category.category_id, page)
    }

    private fun loadCurrentPage() {
        loadReels(category.category_id, page)
    }

    private fun onReelsUpdated(reels: ArrayList<Reel>) {
        // The store is shared, so updates for other categories are ignored. An empty list also
        // changes nothing, which keeps the current items and page.
        if (reelsStore.categoryId != category.category_id) return
        if (reels.isNotEmpty()) {
            // Adopting the store's page means the next scroll-triggered load asks for currentPage
            // + 1.
            page = reelsStore.currentPage
            reelsAdapter.submitReels(reels)
        }
    }
}
