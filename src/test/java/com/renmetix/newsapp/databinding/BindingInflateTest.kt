package com.renmetix.newsapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.renmetix.newsapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Inflates every binding class of the build through its own static inflate (a layout with a
 * missing view or a view of another type fails it), in an activity with the app theme, and checks
 * that each bound view was found (data bindings leave a view they did not find null).
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        // activity_home's NavHostFragment opens the graph's start tab: an empty fragment stands where a
        // destination cannot be instantiated.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        val activity = controller.create().get()
        val names = File("target/classes/com/renmetix/newsapp/databinding").list().orEmpty()
            .filter { it.endsWith("Binding.class") && '$' !in it }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name -> inflateFailure(activity, name)?.let { "$name: $it" } }
        assertTrue("no binding classes found", names.isNotEmpty())
        assertTrue("${failures.size} of ${names.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    private fun inflateFailure(activity: AppCompatActivity, name: String): String? {
        val type = Class.forName("com.renmetix.newsapp.databinding.$name")
        val inflater = activity.layoutInflater
        val binding = try {
            type.declaredMethods.firstOrNull { it.isInflate(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java) }
                ?.invoke(null, inflater, null, false)
                ?: type.declaredMethods.firstOrNull { it.isInflate(LayoutInflater::class.java, ViewGroup::class.java) }
                    ?.invoke(null, inflater, FrameLayout(activity))
                ?: return "no static inflate(LayoutInflater, ViewGroup[, boolean])"
        } catch (e: InvocationTargetException) {
            return e.cause.toString()
        }
        val unbound = type.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
            .filter { it.get(binding) == null }.map { it.name }
        return if (unbound.isEmpty()) null else "views not bound: $unbound"
    }

    private fun java.lang.reflect.Method.isInflate(vararg params: Class<*>) =
        name == "inflate" && Modifier.isStatic(modifiers) && parameterTypes.contentEquals(params)
}
