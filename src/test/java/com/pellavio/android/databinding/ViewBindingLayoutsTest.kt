/*
 * Finds every generated view-binding class by listing the directory that holds
 * DialogAlertBinding's class file. It inflates each class through its static
 * inflate(LayoutInflater), then checks that the root and every public instance field are non-null.
 */
package com.pellavio.android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pellavio.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {

    /** Every ViewBinding class in the package, found on the class path. */
    private fun viewBindingClasses(): List<Class<*>> {
        // Listing a directory works only when the test classes sit on disk rather than in a jar;
        // if the resource or the listing is null, the "!!" throws and the test fails at once.
        val dir = File(DialogAlertBinding::class.java.getResource("DialogAlertBinding.class")!!.toURI()).parentFile
        // Keeping names that end in "Binding.class" drops the "BindingImpl" classes, and the later
        // filter drops data-binding classes, which DataBindingLayoutsTest covers.
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.pellavio.android.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
    }

    @Test
    fun everyViewBindingLayoutInflatesWithAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = viewBindingClasses()
        // This is a fixed count, so adding or removing a view-binding layout means changing 39
        // here.
        assertEquals(39, classes.size)
        for (cls in classes) {
            // bind() throws when a looked-up view is missing or of another class.
            val binding = cls.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as ViewBinding
            assertNotNull(cls.simpleName, binding.root)
            cls.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
                assertNotNull("${cls.simpleName}.${it.name}", it.get(binding))
            }
        }
    }
}
