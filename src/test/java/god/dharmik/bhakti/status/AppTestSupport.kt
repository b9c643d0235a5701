package god.dharmik.bhakti.status

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import app.di.factory.ApiModule
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The backend stand-in, started once for the whole test run; the app's base-URL setting points
 * at it before the first request.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty(ApiModule.BASE_URL_SETTING, "http://localhost:${it.port()}/")
        }
    }
}

/**
 * Runs the main looper (advancing its clock) until the condition holds: replies arrive on OkHttp's
 * threads and are posted to the main thread.
 */
fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

fun nextStartedActivity(activity: Activity): Intent? = shadowOf(activity.application).nextStartedActivity

/**
 * The texts of the visible TextViews under a view, in layout order.
 */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * FileProvider keeps the storage roots it first met for the whole JVM, while each test gets new
 * storage folders.
 */
fun resetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
