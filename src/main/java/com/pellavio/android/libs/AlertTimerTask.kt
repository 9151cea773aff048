package com.pellavio.android.libs

import android.app.Activity
import kotlin.jvm.internal.Ref
import java.util.TimerTask

/**
 * Fired once by a Timer on a background thread; it hops to the UI thread before touching dialogs.
 */
class AlertTimerTask(private val activity: Activity, private val showAlert: Ref.BooleanRef) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(ShowWaitingRunnable(showAlert, activity))
    }
}
