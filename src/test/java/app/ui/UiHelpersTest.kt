/*
 * Exercises the small UI helpers: view extensions for enabling, hiding, rotating and sliding away,
 * and UiUtils for snackbars, the soft keyboard and image loading. The views are added to a
 * FrameLayout that is the activity's content. Animated steps are checked by moving the paused main
 * looper's clock forward with idle, so timing is tested without real waiting. The image load uses
 * the shared backend and waitFor, because the bitmap arrives from another thread.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.visibleTexts
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Advances the main looper's clock by ms and runs everything due in that time, including
     * animation frames.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun viewExtensionsChangeStateAndRunTheirAnimations() {
        val view = View(activity).also { root.addView(it) }
        view.disable()
        // Disabling both turns off isEnabled and halves alpha, and enable restores full alpha.
        assertEquals(listOf(false, 0.5f), listOf(view.isEnabled, view.alpha))
        view.enable()
        assertEquals(listOf(true, 1f), listOf(view.isEnabled, view.alpha))
        view.hide()
        assertEquals(View.GONE, view.visibility)
        view.show()
        assertEquals(View.VISIBLE, view.visibility)

        view.rotate()
        val rotation = view.animation as RotateAnimation
        // The rotation is expected to end within 1100 ms of clock time.
        idle(1100)
        assertTrue(rotation.hasEnded())

        // The view tagged "alert" is the one slideDownAndRemove is expected to take out of root.
        val alert = View(activity).apply { tag = "alert" }.also { root.addView(it) }
        view.slideDownAndRemove(root)
        idle(1000)
        // At 1000 ms the alert is still attached; by 1600 ms it has been removed, so the removal
        // waits for the slide to finish.
        assertSame(root, alert.parent)
        idle(600)
        assertNull(alert.parent)
    }

    @Test
    fun uiUtilsShowSnackbarHideKeyboardAndLoadImage() {
        UiUtils.showSnackbar(activity, root, "Saved")
        // A short idle lets the snackbar be added to the window before its text is searched for.
        idle(100)
        assertTrue("Saved" in visibleTexts(activity.window.decorView))

        val edit = EditText(activity).also { root.addView(it) }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first, so the assertion proves hideKeyboard closed it.
        imm.showSoftInput(edit, 0)
        UiUtils.hideKeyboard(activity, edit)
        assertFalse(shadowOf(imm).isSoftInputVisible)

        val image = ImageView(activity).also { root.addView(it, FrameLayout.LayoutParams(100, 100)) }
        UiUtils.loadImage(activity, image, "http://localhost:${TestBackend.server.port()}/media/darshan1.jpg")
        // The loaded bitmap is expected to be 100 pixels wide, the width the ImageView was laid
        // out with.
        waitFor("the image") { (image.drawable as? BitmapDrawable)?.bitmap?.width == 100 }
    }
}
