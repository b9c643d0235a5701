/*
 * Robolectric tests for the Home reels grid and the reel viewer. They cover paging,
 * pull-to-refresh, opening a reel, mute toggling, likes, shares, downloads and reports against the
 * test backend. openHome runs a first launch from SplashActivity into MainActivity and waits for
 * page 1, which holds six reels. openReel scrolls the grid to a tile if needed, clicks it, and
 * waits until the viewer page shows its video view. The viewer is a ViewPager2 whose visible page
 * is found through its inner RecyclerView; back closes it and waits for the pager to be gone.
 */
package app.darshan

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.prefs.Prefs
import app.ui.AppHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import god.dharmik.bhakti.status.Application.MyApplication
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.data.response.Reel
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.resetFileProviderRoots
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SplashActivity
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import radhekrishnastatus.krishna.video.status.R
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReelsTest {
    /**
     * The application context is used to grant permissions, resolve the launch intent and locate
     * the cache directory.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A first run with a language already chosen: Splash registers the user and opens Home. */
    private fun openHome(): MainActivity {
        // The server is read before Splash starts, so any setup tied to that property happens
        // before the first request.
        TestBackend.server
        resetFileProviderRoots()
        // Storage permissions are granted up front, so the shadow app never has to ask for them
        // while downloading or sharing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Prefs.putBoolean("is_app_lang_select", true)
        Prefs.putString("lang_code", "en")
        Prefs.putInt("lang_id", 1)
        // Splash is started with the package's real launch intent, as it would be from the
        // launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // The intent Splash starts is captured and used to build MainActivity, so MainActivity
        // receives whatever Splash put on it.
        waitFor("MainActivity") { nextStartedActivity(splash).also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // count is null until the grid exists, so this waits both for the list and for its six
        // items.
        waitFor("page 1") { count(main) == 6 }
        return main
    }

    private fun grid(main: MainActivity): RecyclerView = main.findViewById(R.id.reelsList)

    /**
     * Returns null when the grid is not present, as it is while the viewer covers it, and that
     * never equals a number.
     */
    private fun count(main: MainActivity) = main.findViewById<RecyclerView>(R.id.reelsList)?.adapter?.itemCount

    /**
     * Fakes a pull gesture at x=50: down at y=10, moves to 100 and 800, and lifts at 800, all with
     * one timestamp.
     */
    private fun pull(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f,
                MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        }
        // Robolectric draws no frames, so the spinner's animation end is delivered by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // onAnimationEnd is protected on View, so it is looked up reflectively and made accessible
        // before it is called on the layout's child at index 1.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(layout.getChildAt(1))
    }

    private fun pager(main: MainActivity): ViewPager2? = main.findViewById(R.id.viewPagerPost)

    /**
     * ViewPager2 keeps its pages in a RecyclerView at child 0, and the holder at currentItem is
     * the visible page. The result is null until that page is laid out.
     */
    private fun currentPage(main: MainActivity): View? = pager(main)?.let {
        (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)?.itemView
    }

    private fun openReel(main: MainActivity, position: Int): View {
        val list = grid(main)
        // An unbound tile has no view holder, so the grid is scrolled and the main looper idled to
        // bind it before the click.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("the reel") { currentPage(main)?.findViewById<View>(R.id.epvVideo) != null }
        return currentPage(main)!!
    }

    /** A reel of the given link shown alone in the viewer. */
    private fun openLink(main: MainActivity, id: Int, url: String): View {
        // The one-reel list carries only the given id and url, with blank or zero values for the
        // other fields. It goes straight into the viewer without passing through the grid.
        AppHelper.openViewer(main, ReelsPlayerFragment(arrayListOf(Reel(id, 1, "", 0, 0, "0", "", "", url, "video", 0, null))))
        waitFor("the reel") { currentPage(main)?.findViewById<View>(R.id.epvVideo) != null }
        return currentPage(main)!!
    }

    private fun back(main: MainActivity) {
        main.findViewById<View>(R.id.imgBack).performClick()
        waitFor("the grid") { pager(main) == null }
    }

    @Test
    fun homeShowsReelsPageByPageAndRefreshes() {
        // After page 1 the grid has six reels; scrolling far down loads page 2 and the count
        // reaches 8. A pull from the top reloads only page 1, so the count drops back to 6.
        val main = openHome()
        val list = grid(main)
        // The grid is expected to use two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.scrollBy(0, 100_000)
        waitFor("page 2") { count(main) == 8 }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        pull(main.findViewById(R.id.swipeRefresh))
        waitFor("page 1 again") { count(main) == 6 }
    }

    @Test
    fun tileOpensViewerThatPlaysTogglesMutePagesOnAndHandsReelsBack() {
        // muted is a static on MainActivity, so it is reset here to keep earlier tests from
        // deciding the starting volume.
        MainActivity.muted = false
        val main = openHome()
        val page = openReel(main, 1)
        assertEquals(1, pager(main)!!.currentItem)
        val player = page.findViewById<StyledPlayerView>(R.id.epvVideo).player!!
        // The tile at position 1 is expected to play clip2.mp4 from the backend's port, and that
        // url becomes a key in the app cache once playback is ready.
        val url = "http://localhost:${TestBackend.server.port()}/media/clip2.mp4"
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        waitFor("playing") { player.playbackState == Player.STATE_READY }
        assertTrue(MyApplication.getCache()!!.keys.contains(url))
        // A tap on the video surface toggles mute, which sets the player volume to 0.
        page.findViewById<StyledPlayerView>(R.id.epvVideo).videoSurfaceView!!.performClick()
        assertTrue(MainActivity.muted)
        assertEquals(0f, player.volume)

        // Paging the viewer to item 3 makes it fetch page 2 itself, growing its list from 6 to 8.
        pager(main)!!.currentItem = 3
        waitFor("page 2 in the viewer") { pager(main)!!.adapter!!.itemCount == 8 }
        val next = currentPage(main)!!.findViewById<StyledPlayerView>(R.id.epvVideo)
        waitFor("the next reel playing") { next.player?.playbackState == Player.STATE_READY }
        // The next reel starts at volume 0 because the muted flag carries over between pages.
        // Tapping it unmutes and brings the volume back to 1.
        assertEquals(0f, next.player!!.volume)
        next.videoSurfaceView!!.performClick()
        assertFalse(MainActivity.muted)
        assertEquals(1f, next.player!!.volume)
        // After back the grid also holds 8 reels, because the viewer hands its loaded reels back
        // to the grid.
        back(main)
        assertEquals(8, count(main))

        // A local file ending in .m3u8 is opened by path, and the player must treat it as HLS,
        // which the manifest type shows.
        val playlist = File(app.cacheDir, "live.m3u8")
        playlist.writeText("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nlive0.ts\n#EXT-X-ENDLIST\n")
        val stream = openLink(main, 110, playlist.path).findViewById<StyledPlayerView>(R.id.epvVideo).player!!
        waitFor("the playlist read as HLS") { stream.currentManifest is HlsManifest }
    }

    @Test
    fun handedBackReelsKeepTheirPageAndStayWithTheirGrid() {
        val main = openHome()
        openReel(main, 3)
        waitFor("page 2 for a reel near the end") { pager(main)!!.adapter!!.itemCount == 8 }
        back(main)
        // Reopening at 1 and paging to 5 must not request page 2 again. After about half a second
        // of idling and sleeping, the viewer still holds exactly 8 reels.
        openReel(main, 1)
        pager(main)!!.currentItem = 5
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertEquals(8, pager(main)!!.adapter!!.itemCount)
        back(main)
        // Leaving Home for tab 1 and coming back builds a new grid that starts again at 6 reels
        // and still pages to 8.
        val tabs = main.findViewById<TabLayout>(R.id.navTabs)
        tabs.getTabAt(1)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tabs.getTabAt(0)!!.view.performClick()
        waitFor("a new Home grid") { count(main) == 6 }
        grid(main).scrollBy(0, 100_000)
        waitFor("its page 2") { count(main) == 8 }
    }

    private fun drawableId(view: View) = shadowOf((view as ImageView).drawable).createdFromResId

    @Test
    fun likeAndUnlikeReachServerThenChangeIconAndCount() {
        val main = openHome()
        val page = openReel(main, 3)
        val user = Prefs.getUserId()
        // Grid position 3 is the reel with id 104.
        val before = TestBackend.server.likeCount(104)
        val like = page.findViewById<View>(R.id.imgBtnLike)
        val count = page.findViewById<TextView>(R.id.tv_count_like)
        assertEquals("$before", count.text)
        like.performClick()
        // Right after the click the icon is still unselected, because icon and count change only
        // when the server answers.
        assertEquals(R.drawable.like_unselect, drawableId(like))
        waitFor("liked") { count.text == "${before + 1}" }
        assertEquals(R.drawable.like_selected, drawableId(like))
        assertEquals(before + 1, TestBackend.server.likeCount(104))
        assertTrue(TestBackend.server.isLiked(user, 104))
        like.performClick()
        waitFor("unliked") { count.text == "$before" }
        assertEquals(R.drawable.like_unselect, drawableId(like))
        assertEquals(before, TestBackend.server.likeCount(104))
        assertFalse(TestBackend.server.isLiked(user, 104))

        // The like is sent and the viewer left at once. The count view still updates afterwards,
        // and reopening the reel shows the selected icon.
        like.performClick()
        main.findViewById<View>(R.id.imgBack).performClick()
        waitFor("a like answered after leaving") { count.text == "${before + 1}" }
        assertEquals(R.drawable.like_selected, drawableId(openReel(main, 3).findViewById(R.id.imgBtnLike)))
    }

    private fun clickYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun nextShare(main: MainActivity): Intent {
        var next: Intent? = null
        waitFor("a share intent") { nextStartedActivity(main).also { next = it } != null }
        return next!!
    }

    /**
     * Downloaded reels are stored as <id>.mp4 in Download/DailyDarshan under external storage.
     */
    private fun savedFile(id: Int) = File(Environment.getExternalStorageDirectory(), "Download/DailyDarshan/$id.mp4")

    @Test
    fun shareDownloadsOnceRecordsAnyAppShareAndHandsFileToChosenApp() {
        val main = openHome()
        val page = openReel(main, 4)
        // Grid position 4 is the reel with id 105.
        val shares = TestBackend.server.shareCount(105)
        page.findViewById<View>(R.id.share_any).performClick()
        clickYes()
        val chooser = nextShare(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared uri goes through the app's FileProvider authority and points at the saved
        // file, not at the server url.
        assertEquals("radhekrishnastatus.krishna.video.status.provider", uri.authority)
        assertTrue(uri.path!!.endsWith("/Download/DailyDarshan/105.mp4"))
        assertEquals(17778L, savedFile(105).length())
        waitFor("the share recorded") { TestBackend.server.shareCount(105) == shares + 1 }
        assertEquals("${shares + 1}", page.findViewById<TextView>(R.id.tv_count_share).text)

        // The saved file is overwritten with "cached" and checked unchanged at the end, which
        // shows the WhatsApp and Facebook shares reuse the existing file instead of downloading
        // again.
        savedFile(105).writeText("cached")
        page.findViewById<View>(R.id.share_whatsapp).performClick()
        clickYes()
        assertEquals("com.whatsapp", nextShare(main).`package`)
        // No reward dialog is confirmed for the Facebook share.
        page.findViewById<View>(R.id.imgBtnShareFacebook).performClick()
        assertEquals("com.facebook.katana", nextShare(main).`package`)
        assertEquals("cached", savedFile(105).readText())
    }

    @Test
    fun downloadAfterRewardFallbackSavesReelInDailyDarshan() {
        val main = openHome()
        val page = openReel(main, 2)
        page.findViewById<View>(R.id.imgBtnDownload).performClick()
        clickYes()
        // The progress dialog is recognised by its tv_progress_msg view, and it must be dismissed
        // once the save toast appears.
        waitFor("the progress dialog") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_progress_msg) != null }
        val progress = ShadowDialog.getLatestDialog()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "Saved to Download/DailyDarshan" }
        assertEquals(17778L, savedFile(103).length())
        assertFalse(progress.isShowing)

        back(main)
        // The link's host is a dotted address, yet the file must be saved under the reel id 110
        // rather than a name taken from the url.
        openLink(main, 110, "http://127.0.0.1:${TestBackend.server.port()}/media/clip1.mp4").findViewById<View>(R.id.imgBtnDownload).performClick()
        clickYes()
        waitFor("a reel from a dotted host saved under its id") { savedFile(110).length() == 17778L }
    }

    @Test
    fun reportSendsChosenReasonAndDetailsWithUserAndReel() {
        val main = openHome()
        val page = openReel(main, 5)
        page.findViewById<View>(R.id.imgReport).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val options = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
        // The dialog's radio buttons must list the report_options strings in order, with the first
        // one checked by default.
        assertEquals(main.resources.getStringArray(R.array.report_options).toList(),
            (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).text.toString() })
        assertTrue((options.getChildAt(0) as RadioButton).isChecked)
        (options.getChildAt(1) as RadioButton).performClick()
        dialog.findViewById<EditText>(R.id.userDetailsEditText).setText("not mine")
        dialog.findViewById<View>(R.id.submitReportButton).performClick()
        assertFalse(dialog.isShowing)
        val report = BackendServer.Report(Prefs.getUserId(), "106", "Copyright violation : not mine")
        waitFor("the report") { TestBackend.server.reports().contains(report) }
    }
}
