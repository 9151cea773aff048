/*
 * Turns a string that is either a URL or Base64 image data into a Bitmap and saves it to the
 * device image gallery. loadBitmap fetches URLs through Glide and decodes any other input as
 * Base64. saveImage first checks write-storage permission, then loads the bitmap and writes it
 * through saveBitmapToGallery. On the main thread it shows a toast with the result and dismisses
 * the dialog from DialogManager.
 */
package com.pellavio.android.libs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import android.webkit.URLUtil

import app.util.Logger
import app.ui.dialog.DialogManager

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Image {
    /**
     * @param activity
     * @param data Glide｜Base64
     */
    fun loadBitmap(activity: Activity, data: String): Bitmap? {
        try {
            //从URL读取图片
            if (URLUtil.isValidUrl(data)) {
                Logger.log("fetch image data from url")
                // submit().get() waits for Glide to finish loading, so this path blocks the
                // calling thread.
                val futureTarget = Glide.with(activity).asBitmap().load(data).submit()
                val imageBitmap = futureTarget.get()
                Logger.log("图片解析成功")
                return imageBitmap
            }
            //Base64图片
            val base64 = data.takeIf { it.contains(",") }?.split(",")?.get(1) ?: data
            val decodedString = Base64.decode(base64, Base64.NO_WRAP)
            // BitmapFactory returns null for bytes it cannot decode, so null can come back here as
            // well as from the catch.
            val imageBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            Logger.log("图片解析成功")
            return imageBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("图片解析失败")
        }

        return null
    }

    /**
     * 保存图片
     */
    suspend fun saveImage(activity: Activity, data: String) {
        try {
            val check = Devices.getPermission(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
            //没有存储权限
            if (check != 1) {
                withContext(Dispatchers.Main) {
                    Logger.toast(activity, "保存失败，请允许写入权限")
                    DialogManager.dismissDialog()
                }
                return
            }

            val imageBitmap: Bitmap?
            //从URL读取图片
            imageBitmap = if (URLUtil.isValidUrl(data)) {
                loadBitmap(activity, data)
            } else {
                //Base64图片
                val base64 = data.takeIf { it.contains(",") }?.split(",")?.get(1) ?: data
                val decodedString = Base64.decode(base64, Base64.NO_WRAP)
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            }
            // A null bitmap skips saving and counts as failure.
            val flag = imageBitmap?.let { saveBitmapToGallery(activity, it) } ?: false

            withContext(Dispatchers.Main) {
                if (flag) {
                    Logger.toast(activity, "保存成功")
                    DialogManager.dismissDialog()
                } else {
                    Logger.toast(activity, "保存失败")
                    DialogManager.dismissDialog()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.toast(activity, "保存失败")
            DialogManager.dismissDialog()
        }
    }

    fun saveBitmapToGallery(context: Context, imageBitmap: Bitmap): Boolean {
        Logger.log("save image to local")
        val uri = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                imageBitmap,
                "foody_${System.currentTimeMillis()}",
                "外卖粉丝团"
            )
        Logger.log(uri)
        // insertImage gives back the new image's URI as a string, or null when the insert fails,
        // so null means failure.
        return uri != null
    }
}
