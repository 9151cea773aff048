/*
 * Sets system bar appearance for an activity on API 26 and above. Decor-view visibility flags lay
 * content out behind the bars and choose dark or light icons, and on API 30 and above the same
 * status-bar choice is repeated through WindowInsetsController. Each method assigns
 * systemUiVisibility outright, so whichever runs last replaces flags set earlier by the others or
 * by other code.
 */
package app.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * 设置状态栏/导航栏
 */
object SystemBarUtil {

    // 亮色主题状态栏高版本设置灰色字体
    @RequiresApi(Build.VERSION_CODES.O)
    fun setDarkIconsStatusBar(activity: Activity) {
        // Nothing changes here if the window has no decor view. LIGHT_STATUS_BAR and
        // LIGHT_NAVIGATION_BAR request dark icons on both bars, and LIGHT_NAVIGATION_BAR needs API
        // 26.
        activity.window?.decorView?.also { decor ->
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // The mask equals the value, so only the light-status-bar bit is set and the other
                // appearance bits stay as they were.
                activity.window.insetsController?.also { controller ->
                    controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun setLightIconsStatusBar(activity: Activity) {
        // These are the same flags as setDarkIconsStatusBar minus LIGHT_STATUS_BAR, so status-bar
        // icons turn light while the navigation bar keeps dark icons.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // A value of 0 under that mask clears only the light-status-bar bit.
                activity.window.decorView.windowInsetsController?.also { ctl ->
                    ctl.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 设置沉浸式状态栏/导航栏
    @RequiresApi(Build.VERSION_CODES.O)
    fun setTransparentBars(activity: Activity) {
        when {
            // Given the API 26 minimum, only API 26 itself takes the black branch.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> activity.window.navigationBarColor = android.graphics.Color.WHITE
            else -> activity.window.navigationBarColor = android.graphics.Color.BLACK
        }
        // Dropping translucency and asking the window to draw bar backgrounds let the navigation
        // bar color set above take effect.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // These are the same flags as setDarkIconsStatusBar, so content lays out under a status
        // bar with dark icons.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                activity.window.insetsController?.also { ctl ->
                    ctl.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
