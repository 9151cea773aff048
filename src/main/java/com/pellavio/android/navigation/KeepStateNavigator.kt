/*
 * Fragment navigator that keeps each destination's fragment alive. It hides the current fragment
 * and shows or creates the target instead of replacing it, so fragment state survives switches.
 */
package com.pellavio.android.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("keep_state_fragment") /** 这个名称真正输入到 navigation xml中 */
class KeepStateNavigator(private val context:Context, private val fragmentManager:FragmentManager, private val containerId:Int) : FragmentNavigator(context, fragmentManager, containerId) {
    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        // Fragments are tagged by destination id, so each destination has one instance, which
        // later navigations find again.
        val tag = destination.id.toString()

        val transaction = fragmentManager.beginTransaction()

        var mayReturnNull = 0

        /** 先隐藏当前的 primaryNavigationFragment */
        val currentFragment = fragmentManager.primaryNavigationFragment
        if(currentFragment != null) {
            transaction.hide(currentFragment)
            mayReturnNull = 0
        } else {
            mayReturnNull = 1
        }

        var fragment = fragmentManager.findFragmentByTag(tag)
        if(fragment == null) {
            val className = destination.className
            // A fragment is created only on its first visit, and args are applied only then; later
            // navigations leave its arguments unchanged.
            fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // commitNow applies the change synchronously, so primaryNavigationFragment is up to date
        // for the next navigate call.
        transaction.commitNow()

        // Returns null when a fragment was already primary, and returns the destination when none
        // was, as on the first navigation.
        return when(mayReturnNull){
            0 -> null
            else -> destination
        }
    }
}
