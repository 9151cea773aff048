/*
 * Timer task that, when fired, posts a ShowWaitingRunnable sharing the same flag to the activity's
 * UI thread.
 */
package com.pellavio.android.libs

import android.app.Activity
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class AlertTimerTask(private val activity: Activity, private val showAlert: AtomicBoolean) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(ShowWaitingRunnable(showAlert, activity))
    }
}
