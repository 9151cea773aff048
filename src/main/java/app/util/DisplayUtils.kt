/*
 * Converts between pixels and dp and reads screen and system-bar sizes from the resources' display
 * metrics, optionally in dp. It also opens ContainerActivity on its login setting. Width and
 * height go through pxToDp, which rounds, while the bar heights divide by density and truncate.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pellavio.android.ContainerActivity
import com.pellavio.android.SettingName

object DisplayUtils {
    /**
     * 获取屏幕的宽度
     *
     * @param isDp    是否转换为dp，如果true就转换为Dp；否则不转换
     */
    fun getScreenWidth(context: Context, isDp: Boolean): Int {
        val displayMetrics = context.resources.displayMetrics
        var displayMetricsWidth = displayMetrics.widthPixels
        if (isDp) {
            // The dp result is rounded to the nearest whole dp by pxToDp.
            displayMetricsWidth = pxToDp(context, displayMetricsWidth.toFloat())
        }
        return displayMetricsWidth
    }


    /**
     * 获取屏幕的高度
     *
     * @param isDp    是否转换为dp，如果true就转换为Dp；否则不转换
     */
    fun getScreenHeight(context: Context, isDp: Boolean): Int {
        val displayMetrics = context.resources.displayMetrics
        var displayMetricsHeight = displayMetrics.heightPixels
        if (isDp) {
            displayMetricsHeight = pxToDp(context, displayMetricsHeight.toFloat())
        }
        return displayMetricsHeight
    }


    /**
     * 像素转dp
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 1080 px at
        // density 2.75 is 392.7, which gives 393.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * dp转像素
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The same rounding applies in this direction: 16 dp at density 2.75 is 44.0, plus 0.5 is
        // 44.5, which gives 44.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 获取导航条的高度(虚拟键盘)
     */
    fun getNavigationBarHeight(activity: Activity, isDp: Boolean): Int {
        val resources = activity.resources
        // Looks up the platform's own dimen; an id of 0 means it does not exist.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // This fallback is used when the dimen is missing, and it is returned unconverted even
        // when isDp is true.
        var height = 44
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
            if (isDp) {
                val density = activity.resources.displayMetrics.density
                if (density > 0) {
                    // This truncates rather than rounds: 63 px at density 2.75 is 22.9, which
                    // gives 22.
                    height = (height / density).toInt()
                }
            }
        }
        return height
    }

    /**
     * 获取状态栏高度
     *
     * @param isDp 是否转dp
     */
    fun getStatusBarHeight(activity: Activity, isDp: Boolean): Int {
        var height = 44
        val resources = activity.resources
        // Uses the same lookup, fallback and truncation as getNavigationBarHeight, but for the
        // status bar dimen.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
            if (isDp) {
                val density = activity.resources.displayMetrics.density
                if (density > 0) {
                    height = (height / density).toInt()
                }
            }
        }
        return height
    }

    fun startLoginActivity(context: Context) {
        val intent = Intent(context, ContainerActivity::class.java)
        // Passes the login setting under the "SettingName" extra key.
        intent.putExtra("SettingName", SettingName.Login)
        context.startActivity(intent)
    }


}
