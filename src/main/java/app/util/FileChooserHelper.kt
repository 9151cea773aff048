/*
 * Holds one pending file-chooser callback and completes it from an activity result. The callback
 * is stored through setUploadCallback before the chooser starts, and the host activity forwards
 * onActivityResult here. The callback then receives the picked URI or null and is cleared.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

/**
 * 系统上传选图
 */
object FileChooserHelper {
    private var uploadCallback: ValueCallback<Array<Uri>>? = null
    const val REQUEST_CODE_FILE_CHOOSER = 0x9001

    fun setUploadCallback(uploadCallback: ValueCallback<Array<Uri>>?) {
        this.uploadCallback = uploadCallback
    }

    fun getUploadCallback() = uploadCallback

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Logger.log does nothing, so these calls produce no output.
            Logger.log("resultCode: $resultCode")
            Logger.log("Activity.RESULT_OK: ${Activity.RESULT_OK}")
            Logger.log("Activity.RESULT_CANCELED: ${Activity.RESULT_CANCELED}")
            Logger.log("uploadFiles: $uploadCallback")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A successful result for any other request code leaves the callback pending.
                    if (requestCode == REQUEST_CODE_FILE_CHOOSER && uploadCallback != null) {
                        val result =
                            if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                        Logger.log(result)
                        // Only the single URI in data.data is delivered, wrapped in a one-element
                        // array; no data delivers null.
                        uploadCallback!!.onReceiveValue(if (result == null) null else arrayOf(result))
                        // Clearing the callback prevents a second delivery to it.
                        uploadCallback = null
                    }
                }
                // A cancel answers null whatever the request code. Other result codes are ignored
                // and leave the callback stored.
                Activity.RESULT_CANCELED -> {
                    uploadCallback?.also {
                        it.onReceiveValue(null)
                        uploadCallback = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
