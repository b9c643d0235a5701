/*
 * A vertical ViewPager2 over the reel list, one ReelItemFragment per reel, opened on the tapped
 * position. As the user nears the end, loadNextPage picks getReels or getVideos according to
 * homeReels. enqueue then appends the results to the same list the pager adapter reads and
 * notifies the inserted range. The loading flag allows only one request at a time. Each
 * ReelItemFragment can call moveToNextReel back on this fragment. onDestroy saves the list,
 * category and page reached to ReelStore.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiClient
import app.prefs.Prefs
import app.store.ReelStoreProvider
import app.ui.ReelsScrollListener
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.data.response.Reel
import radhekrishnastatus.krishna.video.status.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pages through reels, one ReelItemFragment each, starting at the tapped one. Near the end it
 * fetches the next page: Home's reels, or a darshan category's videos. On leaving, the loaded reels
 * and page go to ReelStore for the grid that opened it.
 */
class ReelsPlayerFragment(
    private val reels: ArrayList<Reel> = ArrayList(),
    private val position: Int = 0,
    private var lastPage: Int = 1,
    private var page: Int = 1,
    private val categoryId: String = "",
    private val containType: ContainType = ContainType.Reels,
    private val homeReels: Boolean = true
) : Fragment(), ReelsScrollListener {
    /**
     * Set in onViewCreated; used by the page callbacks and by moveToNextReel.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * True from sending a page request until its response or failure arrives, so further scrolling
     * does not enqueue duplicates.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frament_post, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPagerPost)
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.adapter = object : FragmentStateAdapter(this) {
            // Reads the live list, so items appended in enqueue are counted once they are
            // notified.
            override fun getItemCount() = reels.size

            override fun createFragment(position: Int): Fragment =
                ReelItemFragment.create(containType, reels[position], this@ReelsPlayerFragment)
        }
        // Registered first, so a reel opened near the end fetches the next page at once.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fetches when within three of the end. With 10 reels, selecting index 7, 8 or 9
                // triggers a fetch, provided page < lastPage.
                if (!loading && page < lastPage && position >= reels.size - 3) {
                    loadNextPage()
                }
            }
        })
        // false jumps straight to the tapped reel without animating through the ones before it.
        viewPager.setCurrentItem(position, false)
        view.findViewById<View>(R.id.imgBack).setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun loadNextPage() {
        loading = true
        // The language id defaults to 1 when none is stored.
        val langId = Prefs.getInt("lang_id", 1)
        val api = ApiClient.getApiService()
        if (homeReels) {
            // Asks for page + 1; page itself advances only when a response arrives. The lambda
            // pulls the list and the last page out of each response shape.
            enqueue(api.getReels(langId, Prefs.getUserId(), categoryId, page + 1)) { it?.data?.data to it?.data?.last_page }
        } else {
            enqueue(api.getVideos(langId, Prefs.getUserId(), categoryId, page + 1)) {
                it?.darshanVideoData?.data to it?.darshanVideoData?.lastPage
            }
        }
    }

    private fun <T> enqueue(call: Call<T>, read: (T?) -> Pair<List<Reel>?, Int?>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                loading = false
                // loading is cleared before anything else, so an error response does not block
                // later fetches. A response arriving after the fragment is detached is dropped.
                if (!response.isSuccessful || !isAdded) return
                val (items, last) = read(response.body())
                // page advances even when the body or its list is null, so that page is skipped
                // rather than retried.
                page++
                lastPage = last ?: lastPage
                val start = reels.size
                reels.addAll(items.orEmpty())
                // With 10 reels and 5 new ones, start is 10 and the count is 5. An empty page
                // notifies a count of 0.
                viewPager.adapter?.notifyItemRangeInserted(start, reels.size - start)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                loading = false
            }
        })
    }

    override fun moveToNextReel() {
        // Moves only when a next reel exists; on the last reel it does nothing.
        if (viewPager.currentItem + 1 < reels.size) {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The grid that opened this viewer observes the store and can take these reels and this
        // page in place of its own.
        ReelStoreProvider.instance.get().save(reels, categoryId, page)
    }
}
