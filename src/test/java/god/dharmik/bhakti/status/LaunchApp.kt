package god.dharmik.bhakti.status

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a launcher does, against the backend stand-in, and prints each screen it
 * reaches (README: "Start the app"). Not part of the test run: its name ends in neither Test nor
 * Tests.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        println("backend: http://localhost:${TestBackend.server.port()}/")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        for (screen in 1..3) {
            var next: android.content.Intent? = null
            try {
                waitFor("the next screen", 5_000) { nextStartedActivity(activity).also { next = it } != null }
            } catch (e: AssertionError) {
                break
            }
            intent = next!!
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            waitFor("content", 3_000) { visibleTexts(activity.window.decorView).isNotEmpty() }
            println("screen $screen: ${activity.javaClass.simpleName}")
            println("  texts: ${visibleTexts(activity.window.decorView)}")
        }
    }
}
