/*
 * Starts APK downloads through the system DownloadManager and keeps per-process state about them.
 * startByUrl first checks downloadIds so that it does not enqueue a URL whose download is still
 * active. It then builds the target path from the shared download folder plus the URL's last
 * segment, and either installs a valid file already at that path or enqueues a new download. Each
 * enqueued download gets a DownloadProgressObserver on the app's download rows, and at most one
 * observer is held at a time. The download title is set to the file name, so DownloadReceiver can
 * rebuild the same path when the download completes.
 */
package com.pellavio.android.download

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.format.DateUtils

import app.util.Logger
import app.download.DownloadProgressObserver

import com.pellavio.android.libs.Devices

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Download {

    /**
     * The only registered observer; registerObserver unregisters it before replacing it.
     */
    var downloadObserver: DownloadProgressObserver? = null

    /**
     * Maps a package name to the path its download was written to; entries are added or
     * overwritten here, never removed.
     */
    var downloadPaths : MutableMap<String,String> = mutableMapOf()
    /**
     * Maps a download URL to its latest DownloadManager id, so startByUrl can tell whether that
     * URL is still downloading.
     */
    var downloadIds: MutableMap<String,Long> = mutableMapOf()
    /**
     * Empty until ensureDownloadDir fills it, then reused for the rest of the process.
     */
    var downloadDir:String = ""

    /**
     * Returns the DownloadManager status column for the id, or -1 when the id has no row or the
     * query fails, so an unknown id never counts as active.
     */
    private fun getDownloadStatus(context: Context, downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null
        var status = -1
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return status
    }
    /**
     * Builds the path under the public Downloads directory only once: the package name with "apk"
     * replaced by "client", plus a trailing slash. For example, package a.apk.b gives
     * .../Download/a.client.b/.
     */
    private fun ensureDownloadDir(context: Context){
        if(downloadDir == "") {
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + context.packageName.replace("apk", "client") + "/"
        }
    }
    /**
     * Creates the directory and any missing parents; failures are only printed, so callers still
     * get the path back.
     */
    private fun ensureDirectory(path:String){
        try{
            File(path).apply {
                if(!exists()){
                    mkdirs()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun registerObserver(context: Context,handler: Handler,downloadId: Long){
        try {
            downloadObserver?.let{
                context.contentResolver.unregisterContentObserver(it)
            }
            downloadObserver = DownloadProgressObserver(context, handler).also {
                it.setDownloadId(downloadId)
            }
            val uri = Uri.parse("content://downloads/my_downloads")
            context.contentResolver.registerContentObserver(uri, true, downloadObserver!!)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reuses the request built in startByUrl and points it at the same path. It replaces the URL's
     * id, so later duplicate checks and progress tracking follow the new download.
     */
    private fun retryDownload(request: DownloadManager.Request, downloadPath:String,downloadManager:DownloadManager,url: String?,handler: Handler,
                              context: Context, di: DialogInterface, i: Int){
        request.setDestinationUri(Uri.fromFile(File(downloadPath)))
        val newDownloadId =  downloadManager.enqueue(request)
        if(url != null){ downloadIds[url] = newDownloadId }
        registerObserver(context,handler,newDownloadId)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the system downloads screen start from a context that is not an
     * activity.
     */
    private fun openDownloads(context: Context, di: DialogInterface, i: Int){
        try {
            val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Deletes files last modified more than one day ago from the download subfolders of the app's
     * external files and cache directories. Missing or empty folders are skipped, and any
     * exception ends the whole pass.
     */
    fun clearOldApks(context: Context){
        try {
            val apkDirList = listOf(
                "${context.getExternalFilesDir("")}/download/",
                "${context.externalCacheDir}/download/"
            )
            apkDirList.forEach {
                val dir = File(it)
                Logger.log(dir)
                if(dir.exists()){
                    val fileList = dir.listFiles()
                    Logger.log("文件数量：${fileList.size}")
                    if(fileList.isEmpty()){
                        return@forEach
                    }

                    fileList.forEach { file->
                        Logger.log("文件属性: ${file.name}${file.lastModified()}")
                        // delete files older than one day
                        if(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS > file.lastModified()){
                            Logger.log("删除下载的apk文件：${file.name}")
                            file.delete()
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Used by both startByUrl and DownloadReceiver, so they agree on the folder; the returned path
     * ends with a slash.
     */
    fun prepareDownloadDir(context: Context): String {
        ensureDownloadDir(context)
        ensureDirectory(downloadDir)
        return downloadDir
    }

    suspend fun startByUrl(context: Context, url: String?, packageName: String, handler: Handler){
        try {
            // A URL seen before is skipped only while its last download is running, pending or
            // paused; finished, failed or unknown ids fall through and download again.
            if(downloadIds.containsKey(url)){
                val downloadId = downloadIds[url]!!
                //判断下载列表中是否存在该下载，并且该下载仍然在进行
                if (getDownloadStatus(context, downloadId) in listOf(DownloadManager.STATUS_RUNNING,
                        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED)) {
                    withContext(Dispatchers.Main) {
                        Logger.showToast(context, "当前任务正在下载，请在通知栏查看")
                    }
                    return
                }
            }
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val sdkVersion = Build.VERSION.SDK_INT
            // Replaces the process-wide VM policy with one built with no checks enabled.
            if (sdkVersion >= Build.VERSION_CODES.N) {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
            }
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                if (sdkVersion >= Build.VERSION_CODES.N) {
                    setRequiresDeviceIdle(false)
                    setRequiresCharging(false)
                }
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            }
            // A fallback name from the current time in milliseconds, kept when url is null.
            var filename = System.currentTimeMillis().toString()
            try {
                if(url != null) {
                    filename = url.substring(url.lastIndexOf("/") + 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // DownloadReceiver finds the finished file by the download's title.
            request.setTitle(filename)
            val downloadPath = prepareDownloadDir(context) + filename
            // Records the path under the package name for later lookup; an empty package name is
            // not stored.
            if(packageName.isNotEmpty()){ downloadPaths[packageName] = downloadPath }
            Logger.log("downloadPath " + downloadPath)
            Logger.log("isApkOk " + Devices.isApkValid(context, downloadPath))

            //检查文件是否已经存在，是否可以进行安装，如果可以则直接进行安装
            if(Devices.isApkValid(context, downloadPath)) {
                val success = Devices.installApk(context, downloadPath)
                Logger.log(success)
                if (!success) {
                    //弹窗询问下载还是打开本地文件
                    val dialog = AlertDialog.Builder(context)
                    dialog.setTitle("温馨提示")
                    dialog.setMessage("当前文件已经存在，是否重新下载？")
                    dialog.setPositiveButton("重新下载"){ di: DialogInterface, i: Int -> retryDownload(request,downloadPath,downloadManager,url,handler,context,di,i) }
                    dialog.setNegativeButton("打开该文件"){ di: DialogInterface, i: Int -> openDownloads(context,di,i) }
                    // Shown on the main thread, since the surrounding code switches to Main for
                    // every UI call.
                    withContext(Dispatchers.Main){
                        dialog.show()
                    }
                }
            }else {
                // Writes directly into the shared download folder, so the finished file sits where
                // DownloadReceiver looks for it.
                request.setDestinationUri(Uri.fromFile(File(downloadPath)))
                val downloadId =  downloadManager.enqueue(request)
                if(url != null){ downloadIds[url] = downloadId }
                if(handler!=null) {
                    registerObserver(context,handler,downloadId)
                }
                withContext(Dispatchers.Main) {
                    Logger.showToast(context, "当前任务正在下载中，可在通知栏查看")
                }
            }
        } catch (e: Exception) {
            // Any failure, including a URL that DownloadManager.Request rejects, falls back to
            // opening the URL in a browser.
            e.printStackTrace()
            Devices.openInBrowser(context,url)
        }
    }

}
