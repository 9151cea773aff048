/*
 * Runs on the UI thread and shows the loading dialog only while the shared flag is still true.
 */
package com.pellavio.android.libs

import android.app.Activity
import app.ui.dialog.DialogManager
import java.util.concurrent.atomic.AtomicBoolean

class ShowWaitingRunnable(private val showAlert: AtomicBoolean, private val activity: Activity) : Runnable {
    override fun run() {
        if (showAlert.get())
            DialogManager.showLoading(activity, "请等待")
    }
}
