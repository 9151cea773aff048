// Stand-in for androidx.navigation:navigation-runtime-ktx (not served): the Activity extension MainActivity calls.
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

/**
 * The NavController of the NavHost whose view has the given id in this activity.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
