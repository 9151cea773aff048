/*
 * Provides logging hooks that do nothing and a short toast shown on the UI thread. toast and
 * showToast are plain aliases of showMessage.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * 在界面显示Toast
 */
object Logger {
    private const val TAG = "tastely"

    fun <T> log(message: T) {
        // 空实现，不输出日志
    }

    fun <T> logError(message: T) {
        // 空实现，不输出日志
    }

    fun showMessage(context: Context, message: String) {
        try {
            (context as Activity).runOnUiThread {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast.show()
                // Cancels the toast after 800 ms, earlier than LENGTH_SHORT would end it.
                Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, 800)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toast(context: Context, message: String) = showMessage(context, message)

    fun showToast(context: Context, message: String) = showMessage(context, message)
}
