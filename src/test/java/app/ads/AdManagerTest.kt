/*
 * Robolectric tests of the ad layer as the screens use it. startMain seeds Prefs as for a
 * returning user and builds MainActivity from the intent the splash screen starts; openCategory
 * then opens a Darshan category from there. The tests check the sub-category banner slot, the
 * reward dialog's two answers, and that the interstitial and banner callbacks each fire once;
 * calls collects callback labels in order.
 */
package app.ads

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.prefs.Prefs
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SplashActivity
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import networks.AdMobAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import radhekrishnastatus.krishna.video.status.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val calls = mutableListOf<String>()

    /** A returning user's start-up, which hands the server's ad config to AdManager. */
    private fun startMain(): MainActivity {
        // Read only so the test backend exists before the splash screen sends requests.
        TestBackend.server
        Prefs.putString("user_id", "u-ads")
        Prefs.putBoolean("is_first_open", true)
        // The same flag the language picker sets after a choice.
        Prefs.putBoolean("is_app_lang_select", true)
        Prefs.putInt("lang_id", 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Polls until the splash screen has started another activity, keeping that intent for
        // MainActivity.
        waitFor("start-up") { nextStartedActivity(splash).also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun openCategory(main: MainActivity, name: String): SubCategoryActivity {
        main.findViewById<TabLayout>(R.id.navTabs).getTabAt(1)!!.view.performClick()
        val container = main.findViewById<View>(R.id.fragment_container)
        waitFor("the categories") { name in visibleTexts(container) }
        val rv = findRecycler(container)!!
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { name in visibleTexts(it) }.performClick()
        // Robolectric does not launch started activities, so the intent main just sent is used to
        // build the sub-category screen.
        return Robolectric.buildActivity(SubCategoryActivity::class.java, nextStartedActivity(main)).setup().get()
    }

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Runs main-looper tasks due within ms; idle(0) runs only those already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun subCategoryBannerSlotGetsShimmerAndIsHiddenWhenNoNetworkHasABanner() {
        val main = startMain()
        val slot = openCategory(main, "Mandir Darshan").findViewById<LinearLayout>(R.id.native_layout)
        // The slot's first child holds a shimmer placeholder even though no banner has loaded.
        assertTrue(slot.getChildAt(0).findViewById<View>(AdResources.Ids.shimmerLayout) is ShimmerFrameLayout)
        // With no banner from any network the slot stays hidden.
        assertEquals(View.GONE, slot.visibility)

        // A static flag: the finally block clears it so no other test sees a loaded banner.
        AdMobAds.bannerLoaded = true
        try {
            // Each openCategory call builds a new SubCategoryActivity, so this slot is set up with
            // the flag already on.
            assertEquals(View.VISIBLE, openCategory(main, "Aarti").findViewById<LinearLayout>(R.id.native_layout).visibility)
        } finally {
            AdMobAds.bannerLoaded = false
        }
    }

    @Test
    fun rewardDialogNoShowsPinnedStringAndEachAnswerReleasesOnce() {
        val main = startMain()
        val ads = AdManager.getInstance(main)
        ads.showRewardDialog { shown, closed -> calls += "declined $shown $closed" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets the posted toast appear before it is read.
        idle(0)
        assertEquals(main.getString(R.string.reward_cancelled), ShadowToast.getTextOfLatestToast())

        ads.showRewardDialog { shown, closed -> calls += "reward $shown $closed" }
        // Accepts, lets the reward flow start, then dismisses the ad and lets its callback run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(200)
        AdManager.dismissRewardAd()
        idle(200)
        // The decline reports neither shown nor closed, the accepted reward reports closed but not
        // shown, and each listener appears once.
        assertEquals(listOf("declined false false", "reward false true"), calls)
    }

    @Test
    fun interstitialAndBannerCallbacksFireOnce() {
        val ads = AdManager.getInstance(startMain())
        ads.showInterstitial { calls += "interstitial" }
        ads.loadBanner { calls += "banner" }
        idle(200)
        // The second release and the dismissal add no entries: the list holds each label once,
        // interstitial first.
        AdManager.releaseBannerCallback()
        AdManager.releaseBannerCallback()
        AdManager.dismissInterstitial()
        assertEquals(listOf("interstitial", "banner"), calls)
    }
}
