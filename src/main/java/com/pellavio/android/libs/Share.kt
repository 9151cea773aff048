/*
 * Saves or shares an image from a URL and shows a loading dialog only if the work is still running
 * after a delay. Each call creates an AtomicBoolean set to true and schedules a delayed UI-thread
 * check of it. It then launches the work on an IO coroutine, which clears the flag when done.
 * shareImage loads a bitmap, wraps it in a WeChat image message and sends it, then dismisses the
 * dialog on the UI thread.
 */
package com.pellavio.android.libs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ui.dialog.DialogManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

object Share {
    @DelicateCoroutinesApi
    fun saveImage(activity: Activity, url: String) {
        val showAlert = AtomicBoolean(true)
        val timer = Timer()
        // After 500 ms the timer posts ShowWaitingRunnable, which shows the dialog only if the
        // save has not yet cleared the flag.
        timer.schedule(AlertTimerTask(activity, showAlert), 500)
        // Runs on the dispatcher from Dispatchers.IO; the flag is cleared only after Image.saveImage
        // returns, so a throw leaves it set.
        GlobalScope.launch(Dispatchers.IO) {
            Image.saveImage(activity, url)
            showAlert.set(false)
        }
    }

    @DelicateCoroutinesApi
    fun shareImage(activity: Activity, platform: SHARE_MEDIA, url: String) {
        val showAlert = AtomicBoolean(true)
        // This is the same pattern as saveImage, but it uses the main-looper Handler with an 800
        // ms delay.
        Handler(Looper.getMainLooper()).postDelayed({ showWaitingToastOnUiThread(activity, showAlert) }, 800)

        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = Image.loadBitmap(activity, url)

            val obj = WXImageObject(bitmap)

            val msg = WXMediaMessage()
            msg.mediaObject = obj

            val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
            val req = SendMessageToWX.Req()
            // The current time in milliseconds, as a string, serves as the request's transaction
            // id.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            // WEIXIN sends to a chat session; any other platform value is sent to the timeline.
            if (platform == SHARE_MEDIA.WEIXIN) {
                req.scene = SendMessageToWX.Req.WXSceneSession
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            api.sendReq(req)
            showAlert.set(false)
            activity.runOnUiThread { DialogManager.dismissDialog() }
        }
    }

    private fun showWaitingToastOnUiThread(activity: Activity, showAlert: AtomicBoolean) {
        activity.runOnUiThread { showWaitingToast(showAlert, activity) }
    }

    private fun showWaitingToast(showAlert: AtomicBoolean, activity: Activity) {
        if (showAlert.get())
            DialogManager.showLoading(activity, "请等待")
    }
}
