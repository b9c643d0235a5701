/*
 * Robolectric tests for MainActivity's downloads section and the See all screens opened from it.
 * Tab 0 shows photos and videos liked on the server, and tab 1 shows files saved in the app's
 * download folder. Tests create state by sending likes through ApiClient or by copying stub media
 * into AppHelper's folder. savedTab opens a tab and waits for both preview lists to reach the
 * expected counts, then seeAll follows a See all link into SeeAllPhotoVideoActivity. Other tests
 * make the backend fail, or hold its lock, to check shimmer and empty states and late replies.
 */
package app.darshan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import app.prefs.Prefs
import app.ui.AppHelper
import god.dharmik.bhakti.status.data.request.LikeShareDownloadRequestBody
import god.dharmik.bhakti.status.data.response.ContainType
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SeeAllPhotoVideoActivity
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import radhekrishnastatus.krishna.video.status.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedMediaTest {

    /** Downloads section, tab 0 (favourites) or 1 (downloads), once both previews are filled. */
    private fun savedTab(main: MainActivity, tab: Int, photos: Int, videos: Int): View {
        // Selects bottom tab 2, waits for the inner tab layout, picks the tab, and finds its page
        // by the tag f0 or f1. For example, savedTab(main, 0, 4, 1) waits for 4 photo and 1 video
        // previews.
        selectTab(main.window.decorView, R.id.navTabs, 2)
        waitFor("downloads section") { main.findViewById<View>(R.id.tabLayout) != null }
        selectTab(main.window.decorView, R.id.tabLayout, tab)
        val view = shownTab(main, "f$tab")
        waitFor("previews") {
            count(view.findViewById(R.id.rvReels)) == photos && count(view.findViewById(R.id.rvVideoReels)) == videos
        }
        return view
    }

    /**
     * Robolectric only records the started activity, so the intent's containType is checked and
     * the See all screen is built from that intent by hand.
     */
    private fun seeAll(main: MainActivity, link: View, type: ContainType): SeeAllPhotoVideoActivity {
        link.performClick()
        val intent = nextStartedActivity(main)!!
        assertEquals(type, intent.getSerializableExtra("containType"))
        return Robolectric.buildActivity(SeeAllPhotoVideoActivity::class.java, intent).setup().get()
    }

    /**
     * Returns one visibility flag per id, in the order given.
     */
    private fun shown(view: View, vararg ids: Int) = ids.map { view.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun favouritesShowFourLikedOfEachKindAndSeeAllPagesThemFromTheServer() {
        val main = startMain()
        val api = ApiClient.getApiService()
        // Seven photos and one reel are liked, and the photo preview is expected to show only four
        // of them.
        for (id in 201..207) api.likeContent(LikeShareDownloadRequestBody(Prefs.getUserId(), "$id")).execute()
        api.likeReel(LikeShareDownloadRequestBody(Prefs.getUserId(), "211")).execute()
        val tab = savedTab(main, 0, 4, 1)
        assertEquals(listOf("Liked Photos", "See all", "Liked Videos", "See all"), visibleTexts(tab))

        val all = seeAll(main, tab.findViewById(R.id.photoSeeAll), ContainType.FAVORITE_PHOTO)
        assertEquals("Liked Photos", all.findViewById<android.widget.TextView>(R.id.tvTitle).text)
        // The See all list starts with 6 items, and scrolling to the last loads page 2 with the
        // seventh. Clicking index 6 opens id 201, the first one liked, so the list is expected
        // newest first.
        val list = filledList({ all.window.decorView }, R.id.reelsList)
        assertEquals(6, count(list))
        list.scrollToPosition(5)
        waitFor("page 2") { count(list) == 7 }
        assertTrue((list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() > 0)
        list.click(6)
        assertEquals(201, currentPost(all).photoModel!!.id)
    }

    @Test
    fun seeAllAsksForEachFavouritePageOnceAndKeepsItsPlace() {
        val main = startMain()
        // Fourteen reel likes are sent, and the video preview shows four of them.
        for (id in (101..109) + (211..213) + listOf(223, 303)) {
            ApiClient.getApiService().likeReel(LikeShareDownloadRequestBody(Prefs.getUserId(), "$id")).execute()
        }
        val all = seeAll(main, savedTab(main, 0, 0, 4).findViewById(R.id.videoSeeAll), ContainType.FAVORITE_VIDEO)
        val list = filledList({ all.window.decorView }, R.id.reelsList)
        // Holding the backend keeps page 2 pending while the list is scrolled again at its end.
        synchronized(TestBackend.server) {
            list.scrollToPosition(5)
            waitFor("end of page 1") { list.findViewHolderForAdapterPosition(5) != null }
            // A further scroll at the end of page 1, while its request is held, must not ask for
            // page 2 a second time.
            list.scrollBy(0, -1)
        }
        waitFor("page 2") { count(list) >= 12 }
        assertTrue((list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() > 0)
        // The count is checked again after half a second, so a duplicate or extra page appended
        // late would change it from 12.
        val t = System.currentTimeMillis()
        waitFor("any further page") { System.currentTimeMillis() > t + 500 }
        assertEquals(12, count(list))
    }

    @Test
    fun favouriteRepliesAfterTheAppClosedAreDropped() {
        startMain()
        ApiClient.getApiService().likeContent(LikeShareDownloadRequestBody(Prefs.getUserId(), "201")).execute()
        // The controller is kept so this second app can be paused, stopped and destroyed while its
        // favourites requests are held.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        filledList({ app.get().window.decorView }, R.id.reelsList)
        // The favourites replies are held back until the app is gone, then land while it starts again.
        synchronized(TestBackend.server) {
            selectTab(app.get().window.decorView, R.id.navTabs, 2)
            // The resumed fragment shows the favourites requests were sent before the app is
            // destroyed and the lock is released.
            waitFor("favourites asked for") { app.get().supportFragmentManager.fragments.any { it is SavePhotoVideoFragment && it.isResumed } }
            app.pause().stop().destroy()
        }
        // A fresh MainActivity must still reach the given preview counts after the late replies
        // reach the destroyed app.
        savedTab(startMain(), 0, 0, 0)
    }

    @Test
    fun favouritesThatCannotBeFetchedEndTheirShimmer() {
        val main = startMain()
        // With outage at -1 favourites cannot be fetched, so only the empty animation shows, and
        // each See all screen must hide its shimmer. The finally block restores 0 even when a wait
        // fails.
        TestBackend.server.outage = -1
        try {
            assertEquals(listOf(true), shown(savedTab(main, 0, 0, 0), R.id.animationView))
            for (type in listOf(ContainType.FAVORITE_PHOTO, ContainType.FAVORITE_VIDEO)) {
                val intent = Intent(main, SeeAllPhotoVideoActivity::class.java).putExtra("containType", type)
                val all = Robolectric.buildActivity(SeeAllPhotoVideoActivity::class.java, intent).setup().get()
                waitFor("$type shimmer gone") { all.findViewById<View>(R.id.shimmerLayout).visibility == View.GONE }
            }
        } finally {
            TestBackend.server.outage = 0
        }
    }

    @Test
    fun unlikingTheLastFavouriteHidesItsTitleAndSeeAllOnReturn() {
        val main = startMain()
        ApiClient.getApiService().likeContent(LikeShareDownloadRequestBody(Prefs.getUserId(), "201")).execute()
        val tab = savedTab(main, 0, 1, 0)
        val all = seeAll(main, tab.findViewById(R.id.photoSeeAll), ContainType.FAVORITE_PHOTO)
        filledList({ all.window.decorView }, R.id.reelsList).click(0)
        currentPost(all).requireView().findViewById<View>(R.id.imgBtnLike).performClick()
        // The unlike is confirmed on the server before the tab is checked again.
        waitFor("unliked") { !TestBackend.server.isLiked(Prefs.getUserId(), 201) }

        // Switching to tab 1 and back reloads the favourites. Now empty, they show the animation
        // and hide the photo title and See all.
        savedTab(main, 1, 0, 0)
        val back = savedTab(main, 0, 0, 0)
        assertEquals(listOf(true, false, false), shown(back, R.id.animationView, R.id.tvPhotoTitle, R.id.photoSeeAll))
    }

    @Test
    fun downloadsListTheFolderWithVideoThumbnailsAndOpenLocalFilesWithoutServerControls() {
        val main = startMain()
        for (name in listOf("darshan1.jpg", "darshan3.png", "clip1.mp4")) {
            // Stub files are copied into the download folder with a leading 9, for example
            // 9clip1.mp4.
            File("stubs/backend/media/$name").copyTo(AppHelper.getFile("9$name", ""))
        }
        val tab = savedTab(main, 1, 2, 1)
        assertEquals(listOf("Saved Photos", "See all", "Saved Videos", "See all"), visibleTexts(tab))
        // Listing the video creates its thumbnail as thumbnail_9clip1.jpg in the .Thumbnail
        // folder.
        assertTrue(File(AppHelper.getFile("", ".Thumbnail"), "thumbnail_9clip1.jpg").isFile)

        val videos = seeAll(main, tab.findViewById(R.id.videoSeeAll), ContainType.DOWNLOAD_VIDEO)
        filledList({ videos.window.decorView }, R.id.reelsList).click(0)
        // A saved video opens in the reels viewer.
        waitFor("reel viewer") { videos.supportFragmentManager.fragments.any { it is ReelsPlayerFragment && it.isResumed } }

        val photos = seeAll(main, tab.findViewById(R.id.photoSeeAll), ContainType.DOWNLOAD_PHOTO)
        val list = filledList({ photos.window.decorView }, R.id.reelsList)
        assertEquals(2, count(list))
        list.click(0)
        val post = currentPost(photos).requireView()
        assertEquals(List(6) { false }, shown(post, R.id.imgBtnLike, R.id.tv_count_like, R.id.tv_count_share, R.id.imgBtnDownload, R.id.imgReport, R.id.imgValueButton))
        assertEquals(List(3) { true }, shown(post, R.id.share_whatsapp, R.id.imgBtnShareFacebook, R.id.share_any))
        post.findViewById<View>(R.id.imgBtnShareFacebook).performClick()
        val share = nextStartedActivity(photos)!!
        assertEquals("com.facebook.katana", share.`package`)
        assertEquals("image/*", share.type)
    }

    @Test
    fun downloadScreensOfAFolderDeletedSinceTheTabShowedEndTheirShimmer() {
        val main = startMain()
        for (name in listOf("darshan1.jpg", "clip1.mp4")) {
            File("stubs/backend/media/$name").copyTo(AppHelper.getFile("9$name", ""))
        }
        val tab = savedTab(main, 1, 1, 1)
        // The whole download folder is removed after the tab has shown it. Each See all screen
        // then finds nothing and must show the empty animation instead of the shimmer.
        AppHelper.getFile("", "").deleteRecursively()
        for ((link, type) in listOf(R.id.videoSeeAll to ContainType.DOWNLOAD_VIDEO, R.id.photoSeeAll to ContainType.DOWNLOAD_PHOTO)) {
            val all = seeAll(main, tab.findViewById(link), type)
            assertEquals(listOf(false, true), shown(all.window.decorView, R.id.shimmerLayout, R.id.animationView))
        }
    }

    @Test
    fun noFavouritesAndNoDownloadsShowTheEmptyAnimationWithoutSeeAll() {
        val main = startMain()
        // With nothing liked or saved, both tabs show only the empty animation, and the tab labels
        // are Favorite and Download.
        for (tabIndex in 0..1) {
            val tab = savedTab(main, tabIndex, 0, 0)
            assertEquals(listOf(true, false, false), shown(tab, R.id.animationView, R.id.photoSeeAll, R.id.videoSeeAll))
        }
        assertEquals(listOf("Favorite", "Download"), visibleTexts(main.findViewById(R.id.tabLayout)))
    }
}
