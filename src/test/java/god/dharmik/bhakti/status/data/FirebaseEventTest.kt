/*
 * Checks that opening a category and a "see all" list each logs an analytics event. The test
 * stores a like for a user, opens MainActivity as that user, and switches sections through the
 * bottom tabs, waiting for the backend's data to appear in the section container. Started
 * activities are built from the intents MainActivity asked to start, and the events are found in
 * the log lines Robolectric keeps under the analytics tag.
 */
package god.dharmik.bhakti.status.data

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.prefs.Prefs
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.data.request.LikeShareDownloadRequestBody
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SeeAllPhotoVideoActivity
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import radhekrishnastatus.krishna.video.status.R

@RunWith(RobolectricTestRunner::class)
class FirebaseEventTest {
    /**
     * True when any single log line under the analytics tag contains every given part.
     */
    private fun logged(vararg parts: String) =
        ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).any { log -> parts.all { it in log.msg } }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null if there is none.
     */
    private fun firstRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstRecycler(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Clicks the tab at that index, runs the looper so the section's fragment is shown, then waits
     * until the given text appears in the container, since the data arrives from the backend.
     */
    private fun section(main: MainActivity, tab: Int, shown: String): View {
        main.findViewById<TabLayout>(R.id.navTabs).getTabAt(tab)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val container = main.findViewById<View>(R.id.fragment_container)
        waitFor(shown) { shown in visibleTexts(container) }
        return container
    }

    @Test
    fun openingCategoryAndSeeAllIsLogged() {
        // Reading the server starts the backend and sets the base URL before ApiClient makes its
        // first request.
        TestBackend.server
        // A like for content 203 is stored for this user before the main screen loads, so the
        // favourite section has content.
        ApiClient.getApiService().likeContent(LikeShareDownloadRequestBody("u-analytics", "203")).execute()
        Prefs.putString("user_id", "u-analytics")
        // The user id and language id are set before MainActivity starts, so its requests are made
        // for this user.
        Prefs.putInt("lang_id", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val categories = firstRecycler(section(main, 1, "Aarti"))!!
        (0 until categories.childCount).map { categories.getChildAt(it) }.first { "Aarti" in visibleTexts(it) }.performClick()
        // Creating the activity from the requested intent runs the code that logs the selection.
        Robolectric.buildActivity(SubCategoryActivity::class.java, nextStartedActivity(main)).setup()
        // The event must name item 2, "Aarti" and the content type together.
        assertTrue(logged("select_content", "item_id=2", "item_name=Aarti", "content_type=Darshan"))

        val downloads = section(main, 2, main.getString(R.string.favorite))
        // The see-all button is waited for separately, since it becomes visible only after its
        // list has loaded.
        waitFor("see all") { downloads.findViewById<View>(R.id.photoSeeAll)?.isShown == true }
        downloads.findViewById<View>(R.id.photoSeeAll).performClick()
        Robolectric.buildActivity(SeeAllPhotoVideoActivity::class.java, nextStartedActivity(main)).setup()
        // The screen name is the one fixed text followed by the list's type, with no space between
        // them.
        assertTrue(logged("screen_view", "screen_name=See All screenFAVORITE_PHOTO"))
    }
}
