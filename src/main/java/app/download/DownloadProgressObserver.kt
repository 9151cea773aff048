/*
 * Turns DownloadManager change callbacks into progress messages for one download. The caller sets
 * the id and registers the observer; each onChange reads that download's row, sends the handler a
 * what=1 message with status in arg1, percent in arg2 and the URI in obj, and removes that URI
 * from Download.downloadIds once the download succeeds.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Message
import com.pellavio.android.download.Download

/**
 * 监听系统下载的ContentProvider
 */
class DownloadProgressObserver(context: Context, private val handler: Handler?) : ContentObserver(handler) {
    /**
     * These fields hold the last row read, and each onChange overwrites them.
     */
    private var bytesSoFar = 0
    private var totalSize = 0
    private var uri: String = ""
    private var downloadId: Long = 0
    private var status = 0
    private val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Until this is called, the query filters on id 0.
     */
    fun setDownloadId(downloadId: Long) {
        this.downloadId = downloadId
    }

    override fun onChange(selfChange: Boolean) {
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        var c: Cursor? = null
        try {
            c = downloadManager.query(query)
            if (c != null && c.moveToFirst()) {
                bytesSoFar = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                totalSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI))
                status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                handler?.also {
                    val msg = Message()
                    msg.what = 1
                    var progress = 0
                    // A size that is not yet known keeps progress at 0; for example, 512 of 2048
                    // bytes gives 25.
                    if (totalSize > 0) {
                        progress = (bytesSoFar * 1.0f / totalSize * 100).toInt()
                    }
                    msg.arg1 = status
                    msg.arg2 = progress
                    msg.obj = uri
                    it.sendMessage(msg)
                }
                // This runs even when there is no handler, so the map entry is cleared whether or
                // not anyone listens.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    if (Download.downloadIds.containsKey(uri)) {
                        Download.downloadIds.remove(uri)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing column, is printed and swallowed, and finally still
            // closes the cursor.
            e.printStackTrace()
        } finally {
            c?.close()
        }
    }
}
