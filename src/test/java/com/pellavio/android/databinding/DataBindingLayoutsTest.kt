/*
 * Inflates each named data-binding layout in an AppCompat activity themed with AppTheme, then uses
 * reflection to check three things: the generated binding is the expected Impl class, every public
 * view field of its base binding class is filled, and any toolbar carries a navigation icon. The
 * list of layouts is written by hand, so a new data-binding layout is checked only once its name
 * is added there.
 */
package com.pellavio.android.databinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pellavio.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    private val layouts = listOf(
        "activity_container", "activity_main", "activity_webview", "city_picker_fragment",
        "daodian_detail_fragment", "friends_list_fragment", "home_fragment", "income_fragment",
        "invite_fragment", "login_fragment", "mall_detail_fragment", "mall_fragment",
        "mall_share_fragment", "order_list_fragment", "setting_qa_fragment", "setting_remind_fragment",
        "setting_user_fragment", "setting_wechat_fragment", "setting_withdraw_fragment", "user_fragment"
    )

    @Test
    fun everyDataBindingLayoutInflatesToItsImplWithAllItsViews() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), so the activity and every layout inflated from it
        // resolve AppTheme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        for (name in layouts) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, null, false)
            // The Impl name is built from the layout name by capitalizing each
            // underscore-separated part; for example, "city_picker_fragment" gives
            // "CityPickerFragmentBindingImpl".
            val implName = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(implName, binding.javaClass.simpleName)
            // The view fields of the base binding class; null means a view the layout lacks.
            binding.javaClass.superclass.declaredFields
                .filter { !Modifier.isStatic(it.modifiers) && Modifier.isPublic(it.modifiers) }
                .filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
            // A page's toolbar shows the back arrow that its code listens to.
            (binding.root.findViewById<View>(R.id.toolbar) as? Toolbar)?.let { assertNotNull("$name back arrow", it.navigationIcon) }
        }
    }
}
