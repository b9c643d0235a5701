/*
 * Checks every generated view binding class in two packages: each must inflate its layout, expose
 * only views inside that layout, and name the missing view when bind finds a required id absent.
 * Classes are found by listing the .class files in those package directories on the test classpath
 * and loading them by name, and their static inflate and bind methods are called by reflection.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Each directory is looked up as a classpath resource and listed as a plain folder, keeping
     * files whose names end in "Binding.class". distinct drops a name seen twice in one package,
     * and the path turns into a package name by replacing '/' with '.'.
     */
    private fun bindingClasses() = listOf("app/ui/binding", "databinding").flatMap { dir ->
        javaClass.classLoader!!.getResources(dir).toList().flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.distinct()
            .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
    }

    /**
     * Walks up the parent chain from view until it reaches root, and returns false once a parent
     * is not a View.
     */
    private fun isUnder(view: View, root: View): Boolean = view === root || (view.parent as? View)?.let { isUnder(it, root) } == true

    @Test
    fun everyBindingInflatesItsLayoutAndNamesAMissingId() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val classes = bindingClasses()
        // The count is pinned, so a binding that is added or not found changes this number.
        assertEquals(22, classes.size)
        for (type in classes) {
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // attachToRoot is false, so the FrameLayout only provides layout params and the
            // binding's root stays detached.
            val binding = inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
            val root = binding.root
            // Public fields are either views or nested bindings; a nested binding counts by its
            // root view.
            val views = type.fields.mapNotNull { field ->
                when (val value = field.get(binding)) {
                    is View -> value
                    is ViewBinding -> value.root
                    else -> null
                }
            }
            assertTrue(type.simpleName, views.all { isUnder(it, root) })
            for (view in views.filter { it !== root }) {
                val id = view.id
                // Clearing one id at a time makes bind fail on exactly that view; the id is put
                // back afterwards so the next field's check sees an intact layout.
                view.id = View.NO_ID
                val error = try {
                    type.getMethod("bind", View::class.java).invoke(null, root)
                    null
                } catch (e: InvocationTargetException) {
                    // Reflection wraps the exception that bind throws, so the real error is
                    // unwrapped here.
                    e.targetException
                }
                // The message must carry the full resource name of the cleared id.
                assertEquals(type.simpleName, "Missing required view with ID: " + activity.resources.getResourceName(id), error?.message)
                view.id = id
            }
        }
    }
}
