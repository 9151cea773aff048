/*
 * Handles the DownloadManager completion broadcast by looking up the finished download by its id.
 * When the download succeeded, it installs the file if it is a valid APK. The path is rebuilt as
 * the shared download folder plus the download's title, which matches how Download.startByUrl
 * names its files. Because of this, it does not depend on Download's in-memory maps, which are
 * empty after a process restart.
 */
package com.pellavio.android.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.util.Logger

import com.pellavio.android.libs.Devices

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            Logger.log("下载完成")
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                //downloadId是受到广播时刚下载完的apk的id
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor = downloadManager.query(query)

                // An id of -1 from a missing extra matches no row, so the count check skips it.
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(
                            cursor.getColumnIndex(
                                DownloadManager.COLUMN_STATUS
                            )
                        )
                    ) {
                        var title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
                        // Relies on startByUrl having set the title to the file name inside this
                        // same folder.
                        val downloadPath = Download.prepareDownloadDir(context) + title
                        Logger.log("Download Receive Title: ${ cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) }")
                        Logger.log("Download Receive L uri: ${ cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) }")
                        Logger.log("Download Receive Uri  : ${ cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)) }")
                        Logger.log("Download Receive isApkOK  : ${ Devices.isApkValid(context, downloadPath) }")
                        // Installs only from here for newly finished downloads; files already
                        // present are handled in startByUrl.
                        if(Devices.isApkValid(context, downloadPath)) {
                            Devices.installApk(context, downloadPath)
                        }
                    }
                }
                // Closed after the status check, whether or not a row matched.
                cursor?.close()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
