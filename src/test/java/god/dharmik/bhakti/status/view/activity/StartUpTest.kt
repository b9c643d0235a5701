package god.dharmik.bhakti.status.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import app.darshan.CategoryHostFragment
import app.darshan.DarshanFragment
import app.darshan.ReelsFragment
import app.darshan.TabFragment
import app.prefs.Prefs
import app.ui.AppConfig
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.firebase.analytics.FirebaseAnalytics
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import radhekrishnastatus.krishna.video.status.R
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * Reading the lazy server here starts the backend and sets the app's base URL before any
     * activity makes a request.
     */
    private val server = TestBackend.server
    private val base = "http://localhost:${server.port()}/"

    private fun launchSplash(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the activity has asked to start another one and returns that intent; the looper
     * clock moves on meanwhile, so delayed navigation also happens.
     */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        waitFor("the next screen") { nextStartedActivity(from).also { next = it } != null }
        return next!!
    }

    /**
     * Fails if the intent targets another activity than expected, then creates the expected one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Stores the prefs that a user has after the first run, so the splash treats the launch as a
     * return.
     */
    private fun returningUser(langId: Int) {
        Prefs.putString("user_id", "u-returning")
        Prefs.putBoolean("is_first_open", true)
        Prefs.putBoolean("is_app_lang_select", true)
        Prefs.putString("lang_code", "en")
        Prefs.putInt("lang_id", langId)
    }

    private fun selectTab(main: MainActivity, position: Int, what: String, shown: (List<String>) -> Boolean) {
        main.findViewById<TabLayout>(R.id.navTabs).getTabAt(position)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor(what) { shown(visibleTexts(main.findViewById(R.id.fragment_container))) }
    }

    /**
     * Only fragments placed in fragment_container are compared, so other fragments of the activity
     * do not count.
     */
    private fun sectionFragments(main: AppCompatActivity) =
        main.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container }.map { it.javaClass }

    @Test
    fun firstRunStoresConfigRegistersUserAndOpensLanguagePickerAfter500ms() {
        // Both ad networks are cleared first, so the values asserted below must come from the
        // fetched config.
        AdManager.firstAdNetwork = ""
        AdManager.secondAdNetwork = ""
        val users = server.userCount()
        val splash = launchSplash()
        waitFor("the registered user") { Prefs.getUserId().isNotEmpty() }
        // The user is registered, but the splash has not moved on yet; moving 500 ms forward then
        // starts the picker.
        assertNull(nextStartedActivity(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        open(LangugeStartActivity::class.java, nextScreen(splash))

        assertEquals(users + 1, server.userCount())
        // The new user's id is "u" followed by the server's new user count.
        assertEquals("u${server.userCount()}", Prefs.getUserId())
        assertEquals(base + "privacy?app_name=Krishna", Prefs.getString("privacy_link", ""))
        assertEquals(base + "app?app_name=Krishna", Prefs.getString("app_share_link", ""))
        assertEquals(base + "media/", Prefs.getString("file_share_link", ""))
        assertEquals(4, AppConfig.getADFrequency())
        assertEquals(1, AppConfig.getNewAppVersion())
        assertEquals(listOf("Google", "Facebook", true), listOf(AdManager.firstAdNetwork, AdManager.secondAdNetwork, AdManager.adShowEnabled))
        assertTrue(AdManager.instance.adMobAds != null && AdManager.instance.facebookAds != null)
        assertTrue(ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).any { "screen_name=App Open@" in it.msg })
    }

    @Test
    fun firstRunLeavesTheSplashWhenTheBackendFails() {
        val users = server.userCount()
        // Each outage value is tried in turn, and the finally block sets it back to 0 so later
        // requests and tests reach a working backend.
        for (outage in listOf(500, -1)) {
            server.outage = outage
            try {
                open(LangugeStartActivity::class.java, nextScreen(launchSplash()))
            } finally {
                server.outage = 0
            }
        }
        // No user is registered and is_first_open stays false, so the next launch is treated as a
        // first run again.
        assertEquals(listOf(users, false), listOf(server.userCount(), Prefs.getBoolean("is_first_open", false)))
    }

    @Test
    fun returningUserPassesFailedPlayUpdateCheckToMain() {
        returningUser(1)
        val users = server.userCount()
        val splash = launchSplash()
        open(MainActivity::class.java, nextScreen(splash))
        // A returning user is not registered a second time.
        assertEquals(users, server.userCount())

        val updateInfo = AppUpdateManagerFactory.create(splash).appUpdateInfo
        waitFor("the Play update check") { updateInfo.isComplete }
        // In this test environment the update check completes with the Play Store not-found error,
        // and the flow is expected to open MainActivity anyway.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (updateInfo.exception as InstallException).errorCode)
    }

    @Test
    fun chosenLanguageIsSavedAppliedAndCarriedByLaterRequests() {
        // No prefs are set, so this is a first run; the waits in nextScreen move the clock past
        // the splash delay to the picker.
        val splash = launchSplash()
        val picker = open(LangugeStartActivity::class.java, nextScreen(splash))
        val list = picker.findViewById<RecyclerView>(R.id.languageList)
        assertEquals(listOf("English", "हिन्दी", "ગુજરાતી", "मराठी"), visibleTexts(list))
        (0 until list.childCount).map { list.getChildAt(it) }.first { "हिन्दी" in visibleTexts(it) }.performClick()

        // The Hindi row stores the selection flag, the code "hi" and the id 2 together.
        assertEquals(listOf(true, "hi", 2), listOf(Prefs.getBoolean("is_app_lang_select", false), Prefs.getString("lang_code", ""), Prefs.getInt("lang_id", 0)))
        assertEquals("hi", Locale.getDefault().language)
        assertTrue(picker.isFinishing)
        val main = open(MainActivity::class.java, nextScreen(picker))
        // The categories tab has to show the Hindi name and not the English one, so the language
        // id is carried by the later request.
        selectTab(main, 1, "the Hindi categories") { "मंदिर दर्शन" in it }
        assertTrue("Mandir Darshan" !in visibleTexts(main.window.decorView))
    }

    @Test
    fun mainTabsSwitchTheSectionInFragmentContainer() {
        returningUser(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Home fills the container with two fragments, a category host and reels.
        assertEquals(listOf(CategoryHostFragment::class.java, ReelsFragment::class.java), sectionFragments(main))

        selectTab(main, 1, "the categories") { "Mandir Darshan" in it }
        assertEquals(listOf(DarshanFragment::class.java), sectionFragments(main))
        selectTab(main, 2, "the favourite and download tabs") { it.containsAll(listOf("Favorite", "Download")) }
        assertEquals(listOf(TabFragment::class.java), sectionFragments(main))
        // Home is detected by the favourite tab label being gone, and then the same two home
        // fragments must be back.
        selectTab(main, 0, "home") { "Favorite" !in it }
        assertEquals(listOf(CategoryHostFragment::class.java, ReelsFragment::class.java), sectionFragments(main))
    }
}
