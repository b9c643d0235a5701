/*
 * Shows one category's photos or videos in a two-column grid and pages through a remote API as the
 * user scrolls. loadData picks fetchPhotos or fetchVideos by containType. Their callbacks replace
 * the adapter's items for page 1 or append them for later pages, record lastPage, and clear the
 * loading flag and progress indicators. Two shared stores also push lists through LiveData. Those
 * lists are applied only when the store's categoryId matches and the tab type fits, and they
 * overwrite page with the store's current page. The scroll listener, both callbacks and refresh
 * all read and write page, lastPage and loading.
 */
package app.darshan

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DarshanAdapter2
import app.api.ApiClient
import app.prefs.Prefs
import app.store.MediaHelper
import app.store.PhotoStoreProvider
import app.store.ReelStore
import app.store.ReelStoreProvider
import app.ui.AppHelper
import app.ui.binding.FragmentCategoryBinding
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import god.dharmik.bhakti.status.data.response.DarshanVideoModel
import god.dharmik.bhakti.status.data.response.Reel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DarshanFragment3 : Fragment() {

    /**
     * Both stores come from their providers when the fragment is constructed, and onCreateView
     * observes them.
     */
    val reelStore : ReelStore = ReelStoreProvider.instance.get()
    val photoStore : MediaHelper = PhotoStoreProvider.instance.get()

    companion object {
        private const val ARG_CATEGORY = "arg_category"
        private const val ARG_CATEGORY_ID = "arg_category_id"

        // Both go into the arguments bundle, so they survive the fragment being recreated.
        fun newInstance(containType: ContainType, categoryId: String): DarshanFragment3 {
            val fragment = DarshanFragment3()
            val bundle = Bundle()
            bundle.putSerializable(ARG_CATEGORY, containType)
            bundle.putString(ARG_CATEGORY_ID, categoryId)
            fragment.setArguments(bundle);
            return fragment
        }
    }
    private lateinit var binding: FragmentCategoryBinding
    private lateinit var adapter: DarshanAdapter2
    /**
     * loadData sets this to true and both callbacks clear it, so the scroll listener does not fire
     * a second request while one is in flight.
     */
    private var loading = false
    private lateinit var containType: ContainType
    /**
     * "0" is kept only when the arguments bundle has no ARG_CATEGORY_ID entry.
     */
    private var categoryId: String = "0"
    private var page = 1
    /**
     * Starting at -1 keeps page < lastPage false, so scroll paging stays off until a response
     * supplies the real last page.
     */
    private var lastPage = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            containType = args.getSerializable(ARG_CATEGORY) as ContainType
            categoryId = args.getString(ARG_CATEGORY_ID, categoryId)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater and does not attach the view to container.
        binding = FragmentCategoryBinding.inflate(requireActivity().layoutInflater)
        val view = binding.root

        // Request permission when the view is created
        checkPermissionAndSetRefresh()

        // Initialize RecyclerView
        binding.reelsList.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = DarshanAdapter2(requireActivity(),containType)
        binding.reelsList.adapter = adapter


        reelStore.reelsLiveData.observe(viewLifecycleOwner) {
            onReelsUpdated(it)
        }

        photoStore.photosLiveData.observe(viewLifecycleOwner) {
            onPhotosUpdated(it)
        }

        binding.reelsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Example: with 6 children shown, first visible position 14 and 20 items, 6 + 14 =
                // 20 ≥ 20, so the end has been reached. firstVisibleItemPosition >= 0 rules out
                // the -1 returned when nothing is laid out.
                if (!loading && (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                    Log.i("@@@@0","scroll")
                    // page is raised before loadData so the request asks for the new page. With
                    // page 2 and lastPage 3, page 3 is fetched, and after that 3 < 3 stops further
                    // requests.
                    if(page < lastPage){
                        page++
                        loadData()
                    }

                }

            }
        })
        // The first load uses the current page, which is 1 unless a store update has already
        // changed it.
        loadData()
        return view
    }

    private fun onReelsUpdated( list: ArrayList<Reel>){
        // Store updates for another category or for the photo tab, or with an empty list, leave
        // the adapter and page untouched.
        if (reelStore.categoryId != categoryId || containType == ContainType.Photo){
            return
        }
        if(list.isEmpty()){
            return
        }
        // The page is taken from the store so the next scroll continues after the pages the store
        // already holds.
        page = reelStore.currentPage
        adapter.updateReels(list)
        adapter.setPageInfo(lastPage, page)
    }

    private fun onPhotosUpdated(list: ArrayList<DarshanPhotoModel.Datum>){
        if (photoStore.categoryId != categoryId || containType != ContainType.Photo){
            return
        }
        if(list.isEmpty()){
            return
        }
        page = photoStore.currentPage
        adapter.updatePhotos(list)
        adapter.setPageInfo(lastPage, page)
    }

    private fun fetchPhotos(category: String, page: Int) {
        val call = ApiClient.getApiService().getPhotos(
            Prefs.getInt("lang_id", 1),
            Prefs.getUserId(), category, page
        )
        // The bottom spinner shows only for later pages; a first-page load relies on the shimmer
        // and the swipe indicator instead.
        if(page >1) {
            binding.paginationProgress.visibility = View.VISIBLE
        }else{
            binding.paginationProgress.visibility = View.GONE
        }
        call.enqueue(object : Callback<DarshanPhotoModel?> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(
                call: Call<DarshanPhotoModel?>,
                response: Response<DarshanPhotoModel?>
            ) {
                // These resets run on any response, including unsuccessful HTTP codes; the shimmer
                // is hidden only on success.
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                loading = false
                if (response.isSuccessful) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility=View.GONE
                    val data = response.body()?.data?.data ?: arrayListOf()
                    adapter.setCategoryId(category)
                    if(page == 1){
                        adapter.setPhotos(data)
                    }else{
                        adapter.addPhotos(data)
                    }

                    lastPage = response.body()?.data?.lastPage!!
                    adapter.setPageInfo(lastPage,this@DarshanFragment3.page)
                }
            }

            override fun onFailure(call: Call<DarshanPhotoModel?>, t: Throwable) {
                // A failure leaves the adapter, lastPage and the shimmer as they were.
                loading = false
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }



    /**
     * Same flow as fetchPhotos, but for the video endpoint and the adapter's reel methods.
     */
    private fun fetchVideos(category: String, page: Int) {
        val call = ApiClient.getApiService().getVideos(
            Prefs.getInt("lang_id", 1),
            Prefs.getUserId(), category, page)
        if(page >1) {
            binding.paginationProgress.visibility = View.VISIBLE
        }else{
            binding.paginationProgress.visibility = View.GONE
        }
        call.enqueue(object : Callback<DarshanVideoModel?> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(
                call: Call<DarshanVideoModel?>,
                response: Response<DarshanVideoModel?>
            ) {
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                loading = false
                if (response.isSuccessful) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility=View.GONE
                    val data = response.body()?.darshanVideoData?.data ?: arrayListOf()
                    adapter.setCategoryId(category)
                    if(page == 1){
                        adapter.setReels(data)
                    }else{
                        adapter.addReels(data)
                    }
                    lastPage = response.body()?.darshanVideoData?.lastPage!!
                    adapter.setPageInfo(lastPage,this@DarshanFragment3.page)
                }
            }

            override fun onFailure(call: Call<DarshanVideoModel?>, t: Throwable) {
                loading = false
                binding.paginationProgress.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    private fun checkPermissionAndSetRefresh() {
        val permissionHelper = AppHelper
        if (permissionHelper.hasPermission(context)) {
            // Permission already granted, set up swipe to refresh
            binding.swipeRefresh.setOnRefreshListener {
                refresh()
            }
        } else {
            // Request permission
            permissionHelper.requestPermission(requireContext())
        }
    }

    private fun refresh() {
        // Resetting to 1 makes the callback call setPhotos or setReels, replacing the list;
        // lastPage stays as it was until the response arrives.
        page = 1
        loadData()
    }

    private fun loadData(){
        // This is set before the request starts, so scroll events during the call are ignored.
        loading = true
        if(containType == ContainType.Photo){
            fetchPhotos(categoryId, page)
        }else{
            fetchVideos(categoryId, page)
        }
    }
}
