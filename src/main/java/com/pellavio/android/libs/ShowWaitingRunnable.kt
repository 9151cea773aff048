package com.pellavio.android.libs

import android.app.Activity
import app.ui.dialog.DialogManager
import kotlin.jvm.internal.Ref

/**
 * Shows loading only while the flag is still set, so a finished task suppresses the dialog.
 */
class ShowWaitingRunnable(private val showAlert: Ref.BooleanRef, private val activity: Activity) : Runnable {
    override fun run() {
        if (showAlert.element)
            DialogManager.showLoading(activity, "请等待")
    }
}
