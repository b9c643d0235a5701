/*
 * Checks the toolbar helper that activities and fragments share: the title is shown, the back and
 * more icons appear only when asked for, more runs its callback and back closes the screen.
 * ToolbarActivity and ToolbarFragment set up a toolbar layout through BaseActivity and
 * BaseFragment, call setupToolbar once while their views are created, and offer toolbar() so a
 * test can call it again with other flags. The tests read the binding through bar and count more
 * clicks in moreClicks.
 */
package app.ui2

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.LayoutToolbarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import radhekrishnastatus.krishna.video.status.R

class ToolbarActivity : BaseActivity<LayoutToolbarBinding>() {
    /**
     * Incremented by the more-icon callback, so a test can see the action ran.
     */
    var moreClicks = 0

    override fun createBinding(layoutInflater: LayoutInflater) = LayoutToolbarBinding.inflate(layoutInflater)

    override fun initView() = toolbar(true, true)

    /**
     * Takes more before back, matching the order in which this call passes them to setupToolbar.
     */
    fun toolbar(more: Boolean, back: Boolean) = setupToolbar(getBinding(), "Aarti", more, back, R.drawable.ic_more) { moreClicks++ }

    val bar get() = getBinding()
}

class ToolbarFragment : BaseFragment<LayoutToolbarBinding>() {
    var moreClicks = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = LayoutToolbarBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) = toolbar(true, true)

    /**
     * Takes back before more and passes them on in that order, so toolbar(true, false) shows back
     * and hides more.
     */
    fun toolbar(back: Boolean, more: Boolean) = setupToolbar(binding, "Darshan", back, more, R.drawable.ic_more) { moreClicks++ }

    val bar get() = binding
}

@RunWith(RobolectricTestRunner::class)
class BaseToolbarTest {
    /**
     * Gives one visibility flag for each view, in argument order, true meaning VISIBLE.
     */
    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun activityToolbarShowsTitleIconsAsAskedAndRunsTheirActions() {
        val activity = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
        val bar = activity.bar
        assertEquals("Aarti", bar.tvTitle.text.toString())
        assertEquals(listOf(true, true), shown(bar.imgBack, bar.imgMoreOption))
        bar.imgMoreOption.performClick()
        assertEquals(1, activity.moreClicks)
        bar.imgBack.performClick()
        // Back on an activity finishes it at once.
        assertTrue(activity.isFinishing)

        // The same binding is set up a second time with both icons off, so the flags must also
        // hide icons that were visible.
        activity.toolbar(false, false)
        assertEquals(listOf(false, false), shown(bar.imgBack, bar.imgMoreOption))
    }

    @Test
    fun fragmentToolbarShowsTitleIconsAsAskedAndRunsTheirActions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ToolbarFragment()
        // commitNow runs the transaction at once, so the fragment's views and toolbar exist on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val bar = fragment.bar
        assertEquals("Darshan", bar.tvTitle.text.toString())
        assertEquals(listOf(true, true), shown(bar.imgBack, bar.imgMoreOption))
        bar.imgMoreOption.performClick()
        assertEquals(1, fragment.moreClicks)

        fragment.toolbar(true, false)
        assertEquals(listOf(true, false), shown(bar.imgBack, bar.imgMoreOption))
        bar.imgBack.performClick()
        // The main looper is run before the check, so work that back posts has been done.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
