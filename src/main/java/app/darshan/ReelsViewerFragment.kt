/*
 * Shows darshan photo items in a full-screen pager that loads more pages as the user nears the
 * end. A constructor seeds the list, the start position, the paging counters, the category and the
 * content type. onViewCreated wires the back button, builds the first adapter and posts a jump to
 * the start position. A page-change callback asks for the next page. For DarshanPhoto content that
 * request goes through Retrofit, and the results are appended before the adapter is refreshed.
 * Other content types only rebuild the adapter. On back press and on destroy, the list, category
 * and current page are handed to the MediaHelper.
 */
package app.darshan

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ReelsPagerAdapter
import app.api.ApiClient
import app.store.MediaHelper
import app.store.PhotoStoreProvider
import app.prefs.Prefs
import app.ui.AppHelper
import app.ui.ReelsScrollListener
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel
import radhekrishnastatus.krishna.video.status.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReelsViewerFragment : Fragment, ReelsScrollListener {
    /**
     * The adapter is built over this list, so appending changes what the pager shows, while
     * reassigning it needs a new adapter.
     */
    var reelsList: ArrayList<DarshanPhotoModel.Datum> = ArrayList()
    var reelsAdapter: ReelsPagerAdapter? = null
    private var viewPager: ViewPager2? = null
    var containType = ContainType.DarshanPhoto
    /**
     * Set before each page request and cleared when the request ends, so that onPageSelected never
     * starts overlapping requests.
     */
    var isLoading = false
    /**
     * The server's last page number. Paging goes on while it is greater than currentPage.
     */
    var totalPages = 1
    private var categoryId: String = ""
    private val TAG = ReelsViewerFragment::class.java.getSimpleName()
    val mediaHelper: MediaHelper = PhotoStoreProvider.instance.get()
    private var currentPosition: Int = 0
    /**
     * Raised before each page request and lowered again when that request fails.
     */
    var currentPage = 0

    /**
     * Used when the platform re-creates the fragment. The list is empty, the type is DarshanPhoto
     * and the page is 0.
     */
    constructor()

    constructor(
        reelsList: ArrayList<DarshanPhotoModel.Datum>,
        position: Int,
        totalPage: Int,
        currentPage: Int,
        categoryId: String,
        containType: ContainType
    ) {
        this.reelsList = reelsList
        this.currentPosition = position
        this.containType = containType
        this.totalPages = totalPage
        this.currentPage = currentPage
        this.categoryId = categoryId
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Posting delays the jump until the pager has been given its adapter and laid out.
        viewPager?.post {
            scrollToCurrentPosition()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frament_post, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the list and paging state even when no back press happened.
        mediaHelper.save(reelsList, categoryId,currentPage)
    }


    /**
     * Mode 1 replaces reelsList with the fetched page, and every other mode appends to it.
     */
    private fun fetchReels(mode: Int, category: String, page: Int) {
        ApiClient.getApiService().getPhotos(
            Prefs.getInt("lang_id", 1),
            Prefs.getUserId(),
            category,
            page
        ).enqueue(object : Callback<DarshanPhotoModel> {
            override fun onResponse(
                call: Call<DarshanPhotoModel>,
                response: Response<DarshanPhotoModel>
            ) {
                // isLoading is cleared even on a non-success status, so later pages can still be
                // requested.
                isLoading = false
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    val newList = data?.data?: ArrayList()
                    // Mode 1 needs setupViewPager(1) to build an adapter over the new list object.
                    // Mode 2 changes the list the adapter already holds, so notifyDataSetChanged
                    // is enough.
                    if (mode == 1) reelsList = newList else reelsList.addAll(newList)
                    totalPages = data?.lastPage!!
                    setupViewPager(mode)

                }
            }

            override fun onFailure(call: Call<DarshanPhotoModel>, t: Throwable) {
                // The page is asked for again when the user next nears the end.
                isLoading = false
                currentPage--
            }
        })
    }

  /**
   * Only DarshanPhoto content makes a network request. Other types make no request and rebuild the
   * adapter over the current list.
   */
  private fun loadReels(mode: Int, page: Int) {
        if (containType == ContainType.DarshanPhoto) {
            fetchReels(mode, categoryId, page)
        } else {
            // The flag is cleared here because no request is pending, but currentPage stays
            // advanced.
            isLoading = false
            setupViewPager(1)
        }
    }


    private fun bindViews(view: View) {
        viewPager = view.findViewById(R.id.viewPagerPost)
        view.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackClicked(it)
        }
        // Mode 1 builds the first adapter and registers the page-change callback.
        setupViewPager(1)
    }

   private fun onBackClicked(view: View) {
        mediaHelper.save(reelsList, categoryId,currentPage)
       requireActivity().onBackPressed()
    }

   private fun scrollToCurrentPosition() {
        viewPager?.setCurrentItem(currentPosition, false)
    }

    private fun setupViewPager(mode: Int) {
        try {
            // Modes 1 and 3 build a new adapter, other modes refresh the current one
            if (mode == 1 || mode == 3) {
                reelsAdapter = ReelsPagerAdapter(this, reelsList, containType)
                viewPager!!.setAdapter(reelsAdapter)
            } else {
                // Throws, and is caught below, if no adapter has been built yet.
                reelsAdapter!!.notifyDataSetChanged()
            }
            // Registered with each new adapter only, so a refresh adds no second callback.
            if (mode == 1 || mode == 3) viewPager!!.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    AppHelper.log(TAG, "--totalPages----" + totalPages)
                    AppHelper.log(TAG, "--currentPages----" + currentPage)
                    AppHelper.log(TAG, "--position----" + position)
                    AppHelper.log(TAG, "--(reelsList.size() - 3)----" + (reelsList.size - 3))
                    // Request the next page once four or fewer items remain
                    if ((totalPages > currentPage) && position >= (reelsList.size - 4) && !isLoading) {
                        isLoading = true
                        currentPage++
                        loadReels(2, currentPage)
                    }
                }
            })
        } catch (exp: Exception) {
            exp.message
        }
    }

    override fun moveToNextReel() {
        AppHelper.log(TAG, "--reelsViewPager.getCurrentItem----" + viewPager!!.getCurrentItem())
        // Nothing happens on the last item. Otherwise setCurrentItem scrolls smoothly, and the
        // resulting page selection can trigger paging.
        if (viewPager!!.getCurrentItem() + 1 < reelsList.size) {
            viewPager!!.setCurrentItem(viewPager!!.getCurrentItem() + 1)
        }
    }


    fun showNoInternetDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.no_internet)
            .setMessage("Turn on Internet &  Retry")
            .setPositiveButton("OK") { dialog, which -> dismissDialog(dialog, which) }
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
