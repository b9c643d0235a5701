/*
 * Robolectric tests that walk the Darshan section against the test backend with the package's
 * shared helpers: the category list, the sub-category screen, the photo grid with paging and
 * pull-to-refresh, the video tab with its reel player, and the photo viewer. Several tests check
 * that the page a viewer reaches returns to the grid it came from, and that closing the reel
 * player leaves the photo grid's page alone.
 */
package app.darshan

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.store.PhotoStoreProvider
import app.store.ReelStoreProvider
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import radhekrishnastatus.krishna.video.status.R

@RunWith(RobolectricTestRunner::class)
class DarshanSectionTest {

    @Test
    fun categoryTapOpensItsSubCategoriesWithTitleBannerSlotAndBack() {
        val main = startMain()
        selectTab(main.window.decorView, R.id.navTabs, 1)
        val categories = filledList({ main.window.decorView }, R.id.darshanList)
        assertEquals(listOf("Mandir Darshan", "Aarti"), visibleTexts(categories))

        val sub = openMandirDarshan(main)
        // The tapped category's id travels as a string extra.
        assertEquals("1", sub.intent.getStringExtra("categoryId"))
        assertEquals("Mandir Darshan", sub.findViewById<TextView>(R.id.tv_title).text.toString())
        // native_layout holds one child, the ad placeholder.
        assertEquals(1, sub.findViewById<LinearLayout>(R.id.native_layout).childCount)
        val subs = filledList({ sub.window.decorView }, R.id.darshanList)
        assertEquals(listOf("Dwarkadhish", "Banke Bihari"), visibleTexts(subs))
        sub.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(sub.isFinishing)
    }

    @Test
    fun subCategoryShowsPhotosPagedOnScrollRefreshedByPullAndVideosInTheSecondTab() {
        val main = startMain()
        val sub = openMandirDarshan(main)
        val photos = openDwarkadhishPhotos(sub)
        assertEquals(listOf("Mandir Darshan", "Photos", "Videos"), visibleTexts(sub.window.decorView))
        // Page 1 holds 6 photos; scrolling to the sixth, index 5, fetches page 2 for 8 in all.
        assertEquals(6, count(photos))
        photos.scrollToPosition(5)
        waitFor("page 2") { count(photos) == 8 }

        // A pull only starts a refresh with the list at its top, so scroll back and wait first.
        photos.scrollToPosition(0)
        waitFor("top of grid") { !photos.canScrollVertically(-1) }
        pullDown(photos.parent as SwipeRefreshLayout)
        // The refresh reloads page 1 alone, so the count falls from 8 back to 6.
        waitFor("page 1 again") { count(photos) == 6 }

        selectTab(sub.window.decorView, R.id.tabLayout, 1)
        // The pager tags its pages f plus their position, so f1 is the videos page.
        val videos = grid(sub, "f1")
        waitFor("videos") { count(videos) == 3 }
        videos.click(2)
        waitFor("reel viewer") { sub.supportFragmentManager.fragments.any { it is ReelsPlayerFragment && it.isResumed } }
    }

    @Test
    fun photoViewerFetchesMoreAndItsListAndPageComeBackToTheGridAndAReopenedGrid() {
        // Differs from the page the photo viewer will store, so reading the wrong store shows.
        ReelStoreProvider.instance.get().currentPage = 1
        val sub = openMandirDarshan(startMain())
        val photos = openDwarkadhishPhotos(sub)
        // Position 3 shows id 204, so the ids run from 201 in grid order.
        photos.click(3)
        assertEquals(204, currentPost(sub).photoModel!!.id)
        // The viewer fetches page 2 into its own list while the grid stays at 6 until the viewer
        // closes.
        waitFor("viewer page 2") { viewer(sub).reelsList.size == 8 }
        assertEquals(6, count(photos))
        viewerPager(sub).currentItem = 7
        assertEquals(208, currentPost(sub).photoModel!!.id)

        viewer(sub).requireView().findViewById<View>(R.id.imgBack).performClick()
        waitFor("viewer closed") { sub.supportFragmentManager.fragments.none { it is ReelsViewerFragment } }
        // Closing the viewer hands its page back: the photo store now says page 2 and the grid
        // shows all 8.
        val store = PhotoStoreProvider.instance.get()
        assertEquals(2, store.currentPage)
        assertEquals(8, count(photos))
        photos.scrollToPosition(7)
        waitFor("end of grid") { photos.findViewHolderForAdapterPosition(7) != null }
        // Once any request started by reaching the end has settled, the count is still 8, so no
        // rows were added twice.
        settle(photos)
        assertEquals(8, count(photos))

        photos.click(0)
        // Called only to wait until the reopened viewer's page is up.
        currentPost(sub)
        viewerPager(sub).currentItem = 4
        assertEquals(205, currentPost(sub).photoModel!!.id)
        // The reopened viewer starts with the grid's 8 photos, ids 201 to 208.
        assertEquals((201..208).toList(), viewer(sub).reelsList.map { it.id })

        viewer(sub).requireView().findViewById<View>(R.id.imgBack).performClick()
        sub.findViewById<View>(R.id.iv_back).performClick()
        // A fresh grid for the same sub-category starts again at page 1 and pages normally.
        val reopened = openDwarkadhishPhotos(sub)
        assertEquals(6, count(reopened))
        reopened.scrollToPosition(5)
        waitFor("page 2 after reopening") { count(reopened) == 8 }
    }

    @Test
    fun closingTheReelViewerLeavesThePhotoGridsPageAlone() {
        val sub = openMandirDarshan(startMain())
        val photos = openDwarkadhishPhotos(sub)
        photos.scrollToPosition(5)
        waitFor("page 2") { count(photos) == 8 }
        selectTab(sub.window.decorView, R.id.tabLayout, 1)
        grid(sub, "f1").click(0)
        waitFor("reel viewer") { sub.supportFragmentManager.fragments.any { it is ReelsPlayerFragment && it.isResumed } }
        sub.supportFragmentManager.fragments.first { it is ReelsPlayerFragment }.requireView().findViewById<View>(R.id.imgBack).performClick()
        waitFor("reel viewer closed") { sub.supportFragmentManager.fragments.none { it is ReelsPlayerFragment } }
        // The reel store keeps category id "11" once the player has closed.
        assertEquals("11", ReelStoreProvider.instance.get().categoryId)
        selectTab(sub.window.decorView, R.id.tabLayout, 0)
        // The photo grid had already reached page 2; staying at 8 at its end shows that closing
        // the reels did not reset its page.
        photos.scrollToPosition(7)
        waitFor("end of grid") { photos.findViewHolderForAdapterPosition(7) != null }
        settle(photos)
        assertEquals(8, count(photos))
    }

    @Test
    fun recreatedScreensKeepTheirCategoryAndEndTheirShimmer() {
        val main = startMain()
        // A separate MainActivity, recreated after setup; its restored category host must have
        // hidden its shimmer.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        val host = home.supportFragmentManager.fragments.first { it is CategoryHostFragment }
        assertEquals(View.GONE, host.requireView().findViewById<View>(R.id.shimmerLayout).visibility)

        selectTab(main.window.decorView, R.id.navTabs, 1)
        filledList({ main.window.decorView }, R.id.darshanList).click(0)
        val sub = Robolectric.buildActivity(SubCategoryActivity::class.java, nextStartedActivity(main)).setup()
        openDwarkadhishPhotos(sub.get())
        sub.recreate()
        val photos = sub.get().supportFragmentManager.findFragmentByTag("f0")!!
        // The restored photo page f0 must load its first 6 photos again.
        waitFor("recreated photo page") { photos.view?.findViewById<RecyclerView>(R.id.reelsList)?.let(::count) == 6 }
    }

    /** The pull gesture, then the end of the spinner animation, which Robolectric never draws. */
    private fun pullDown(swipe: SwipeRefreshLayout) {
        // Four events 50 ms apart; y runs 10, 310, 610, 610, so the drag moves 600 pixels down and
        // lifts where it stopped.
        val t = SystemClock.uptimeMillis()
        val x = swipe.width / 2f
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, x, 10f + i.coerceAtMost(2) * 300f, 0))
        }
        assertTrue(swipe.isRefreshing)
        // The spinner is the one child that is not the list.
        val spinner = (0 until swipe.childCount).map(swipe::getChildAt).first { it !is RecyclerView }
        // onAnimationEnd is protected on View, so reflection calls it on the spinner.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }
}
