/*
 * Reports the push registration id, retries alias setup on two error codes, and handles a tapped
 * notification. The alias callback stores sequence and alias on this receiver instance, and a
 * coroutine reads them two seconds later to repeat the setAlias call.
 */
package com.pellavio.android.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.pellavio.android.MainActivity
import com.pellavio.android.data.JPush
import app.util.Logger
import app.util.Prefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver() {

    /**
     * The delayed retry reads these fields when it runs, so a newer alias callback on the same
     * instance within the two seconds changes what is retried.
     */
    var sequence : Int = 1
    var alias = ""

    override fun onRegister(context: Context?, registrationId: String?) {
        // A null id is reported as an empty string.
        JPush.reportRegId(registrationId ?: "")
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        sequence = jPushMessage?.sequence!!
        alias = jPushMessage?.alias.toString()
        Logger.log("JPushReceiver--> sequence: ${jPushMessage?.sequence} alias: ${jPushMessage?.alias}")
        Logger.log("JPushReceiver--> code: ${jPushMessage?.errorCode}")
        // On these error codes, retry setting the alias after a delay
        when(jPushMessage?.errorCode) {
            // The retried call's result can come back through this method, so retries repeat while
            // these codes recur, with no retry count here.
            6002, 6014 -> {
                Logger.log("JPushReceiver--> 设置超时 delay 2s")
                GlobalScope.launch {
                    delay(2000)
                    Logger.log("JPushReceiver--> 开始设置")
                    JPushInterface.setAlias(context, sequence, alias)
                }
            }
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        try {
            Logger.log("JPushReceiver--> open notice $message")
            if (context != null) {
                // org.json drops a key whose value is null, so a missing title or content leaves
                // that key out of the saved text.
                val noticeInfo = JSONObject()
                noticeInfo.put("title", message?.notificationTitle)
                noticeInfo.put("content", message?.notificationContent)
                Prefs.putString(context,
                    "notice", "opennotice", noticeInfo.toString())
            }
            val notifyActivityIntent = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context.
            notifyActivityIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            context?.startActivity(notifyActivityIntent)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

}
