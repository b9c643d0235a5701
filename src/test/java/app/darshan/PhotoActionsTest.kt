/*
 * Robolectric tests for the photo viewer opened from the Dwarkadhish photos list under Mandir
 * Darshan. They cover liking, re-requesting a failed page, sharing, downloading and reporting
 * against the test backend. Each test opens a post, taps its buttons, then waits until the view
 * and the server agree. Share and download first show a reward dialog, which acceptReward confirms
 * before the action runs, and nextShare reads back the intent that was started.
 */
package app.darshan

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import app.prefs.Prefs
import app.ui.AppHelper
import app.ui2.ReportDialog
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import radhekrishnastatus.krishna.video.status.R
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PhotoActionsTest {
    /**
     * Server counts are read just before each action and compared against that value, so state
     * left on the backend earlier does not change the asserts.
     */
    private val server: BackendServer = TestBackend.server
    /**
     * Set by openPhoto or directly by a test, and read by nextShare, so nextShare may only run
     * after a post has been opened.
     */
    private lateinit var sub: SubCategoryActivity

    /**
     * Goes from the main screen to Mandir Darshan, clicks the given position in the Dwarkadhish
     * photo list, and returns the post fragment now current, storing its activity in sub.
     */
    private fun openPhoto(position: Int): PostFragment {
        sub = openMandirDarshan(startMain())
        openDwarkadhishPhotos(sub).click(position)
        return currentPost(sub)
    }

    /**
     * Finds the view by id under the fragment's root and clicks it; requireView throws if the
     * fragment has no view yet.
     */
    private fun PostFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * The title is checked before the positive button is pressed, so a test fails if some other
     * alert dialog is on top instead of the reward prompt.
     */
    private fun acceptReward() {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Watch Ad For Download", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * waitFor's lambda only reports true or false, so the started intent is captured in a local
     * and returned once it is non-null.
     */
    private fun nextShare(): Intent {
        var intent: Intent? = null
        waitFor("a share intent") { nextStartedActivity(sub).also { intent = it } != null }
        return intent!!
    }

    /**
     * The expected text is derived from the shown count, for example 7 becoming "8" after a like
     * and going back to "7" after the unlike. The third tap is sent and the viewer closed at once,
     * checking that the late reply still updates the post's count.
     */
    @Test
    fun likeThenUnlikeChangeTheServerAndTheIconAndCount() {
        val post = openPhoto(2)
        val id = post.photoModel!!.id
        val likes = server.likeCount(id)
        val shown = post.likeCountText.text.toString().toInt()
        post.tap(R.id.imgBtnLike)
        waitFor("liked") { post.likeCountText.text == "${shown + 1}" }
        assertTrue(server.isLiked(Prefs.getUserId(), id))
        assertEquals(likes + 1, server.likeCount(id))
        assertEquals(R.drawable.like_selected, shadowOf(post.likeButton.drawable).createdFromResId)

        post.tap(R.id.imgBtnLike)
        waitFor("unliked") { post.likeCountText.text == "$shown" }
        assertFalse(server.isLiked(Prefs.getUserId(), id))
        assertEquals(likes, server.likeCount(id))
        assertEquals(R.drawable.like_unselect, shadowOf(post.likeButton.drawable).createdFromResId)

        post.tap(R.id.imgBtnLike)
        viewer(sub).requireView().findViewById<View>(R.id.imgBack).performClick()
        waitFor("a like answered after closing") { post.likeCountText.text == "${shown + 1}" }
    }

    @Test
    fun aPageThatFailedIsAskedForAgain() {
        sub = openMandirDarshan(startMain())
        val photos = openDwarkadhishPhotos(sub)
        // While outage is -1 the request for page 2 is expected to fail. The finally block puts it
        // back to 0 even if a wait times out, so the steps after it run against a working server.
        server.outage = -1
        try {
            photos.click(2)
            currentPost(sub)
            waitFor("page 2 asked for") { viewerPager(sub).currentItem == 2 }
            waitFor("page 2 failed") { !viewer(sub).isLoading }
        } finally {
            server.outage = 0
        }
        // Moving to item 3 after the outage must request the failed page again; a list of 8 reels
        // shows that page 2 arrived.
        viewerPager(sub).currentItem = 3
        waitFor("page 2") { viewer(sub).reelsList.size == 8 }
    }

    @Test
    fun sharesRecordTheShareDownloadTheFileOnceAndOpenTheChosenApp() {
        val post = openPhoto(3)
        val id = post.photoModel!!.id
        val shares = server.shareCount(id)
        val shown = post.shareCountText.text.toString().toInt()
        post.tap(R.id.share_any)
        acceptReward()
        val any = nextShare()
        assertEquals(Intent.ACTION_CHOOSER, any.action)
        assertEquals("image/*", any.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The photo is saved under the post id with a .jpg suffix before the chooser is started,
        // and the latest dialog must already be closed.
        assertTrue(AppHelper.getFile("$id", ".jpg").isFile)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(shares + 1, server.shareCount(id))
        waitFor("share count") { post.shareCountText.text == "${shown + 1}" }

        // Each WhatsApp share passes the reward dialog again. The Facebook share below is asserted
        // without acceptReward, so no reward dialog is expected to block it.
        post.tap(R.id.share_whatsapp)
        acceptReward()
        assertEquals("com.whatsapp", nextShare().`package`)
        post.tap(R.id.imgBtnShareFacebook)
        assertEquals("com.facebook.katana", nextShare().`package`)
    }

    @Test
    fun downloadSavesThePhotoThenSaysAlreadyDownloaded() {
        val post = openPhoto(4)
        post.tap(R.id.imgBtnDownload)
        acceptReward()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "Saved to Download/DailyDarshan" }
        assertTrue(AppHelper.getFile("${post.photoModel!!.id}", ".jpg").isFile)
        // The second tap still shows the reward dialog, but the file now exists, so the app
        // answers with the already-downloaded toast instead of saving again.
        post.tap(R.id.imgBtnDownload)
        acceptReward()
        waitFor("second download refused") { ShadowToast.getTextOfLatestToast() == "Already downloaded." }
    }

    @Test
    fun reportSendsTheCheckedReasonWithTheDetails() {
        val post = openPhoto(5)
        post.tap(R.id.imgReport)
        val dialog = ShadowDialog.getLatestDialog() as ReportDialog
        val first = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup).getChildAt(0) as RadioButton
        assertTrue(first.isChecked)
        dialog.findViewById<EditText>(R.id.userDetailsEditText).setText("blurred")
        dialog.findViewById<View>(R.id.submitReportButton).performClick()
        // The expected report joins the label of the default first option and the typed details
        // with " : ", giving "<label> : blurred".
        val sent = BackendServer.Report(Prefs.getUserId(), "${post.photoModel!!.id}", "${first.text} : blurred")
        waitFor("report") { server.reports().contains(sent) }
        assertFalse(dialog.isShowing)
    }
}
