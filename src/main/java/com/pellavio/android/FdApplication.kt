package com.pellavio.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.http.ApiClient
import app.util.Logger
import cn.jpush.android.api.JPushInterface

/**
 * Counts started-but-not-stopped activities so it can tell when the whole app leaves or re-enters
 * the foreground.
 */
class FdApplication : Application() {

    private var activityCount = 0
    // -1: not tracked yet, 0: app went to background, 1: app came back to foreground
    private var backFlag = -1
    // Set while the last visible activity is being recreated for a configuration change.
    private var changingConfigurations = false

    fun resetBackFlag() {
        backFlag = -1
    }

    /**
     * Returns true once per return to the foreground, then flips to 0 so a second call reports
     * false until the app is backgrounded and resumed again.
     */
    fun consumeBackFlag(): Boolean {
        Logger.log("get is Back $backFlag")
        return if (backFlag == 1) {
            backFlag = 0
            true
        } else {
            false
        }
    }

    private var mainAlive = false

    fun isMainAlive() = mainAlive

    fun setMainAlive(alive: Boolean) {
        mainAlive = alive
    }

    override fun onCreate() {
        super.onCreate()
        ApiClient.configure(this)
        JPushInterface.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
            override fun onActivityStarted(activity: Activity) {
                activityCount++
                Logger.log("onActivityStarted $activityCount")
                // Only a return from background counts: while backFlag is -1 the first start after
                // launch or reset leaves it untracked.
                if (activityCount == 1 && backFlag >= 0 && !changingConfigurations) {
                    backFlag = 1
                }
                changingConfigurations = false
            }
            override fun onActivityResumed(activity: Activity) { }
            override fun onActivityPaused(activity: Activity) { }
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                Logger.log("onActivityStopped $activityCount")
                // The last visible activity stopping marks the app as backgrounded, which also
                // arms tracking for the next start; a configuration change does neither.
                changingConfigurations = activity.isChangingConfigurations
                if (activityCount == 0 && !changingConfigurations) {
                    backFlag = 0
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
            override fun onActivityDestroyed(activity: Activity) { }
        })
    }
}
