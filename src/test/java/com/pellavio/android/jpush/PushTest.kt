/*
 * Drives the app's push receiver by broadcasting events in the form the SDK uses. It then checks
 * the effects the app leaves behind: the alias held in the SDK's preferences, a tracked
 * registration record on the server, a stored opened notification and a started main window. Every
 * test runs with ServerRule's loopback server, so signing in and signing out make real requests.
 */
package com.pellavio.android.jpush

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import cn.jpush.android.service.JPushMessageReceiver
import com.pellavio.android.MainActivity
import com.pellavio.android.ServerRule
import com.pellavio.android.data.JPush
import com.pellavio.android.viewModel.RequestStatus
import com.pellavio.android.viewModel.SettingUserViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push through the JPush stand-in, which hands its results to the app's registered receiver. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The alias the push SDK holds for this device. */
    private fun sdkAlias() = app.getSharedPreferences("jpush_sdk", Context.MODE_PRIVATE).getString("alias", null)

    /** An event as the SDK broadcasts it to the app's receiver. */
    private fun deliver(type: String, extras: Intent.() -> Unit) {
        // setPackage limits the broadcast to this app's receivers. Idling the main looper
        // afterwards lets the receiver run before the caller asserts.
        app.sendBroadcast(Intent(JPushMessageReceiver.ACTION).setPackage(app.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_TYPE, type).apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRegistrationIdFromTheAppsStartIsReported() {
        // The record is sent during app start without any call from the test, so the test only
        // waits for it to appear among what the server tracked.
        server.await { server.server.tracked().any { it["kind"] == "jpush" } }
        val record = server.server.tracked().first { it["kind"] == "jpush" }
        assertTrue(record["reg_id"]!!.isNotEmpty())
    }

    @Test
    fun anAliasTimeoutIsRetriedAfterTwoSeconds() {
        val sent = System.currentTimeMillis()
        deliver(JPushMessageReceiver.TYPE_ALIAS) {
            putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, 7)
            putExtra(JPushMessageReceiver.EXTRA_ALIAS, "7")
            putExtra(JPushMessageReceiver.EXTRA_CODE, 6002)
        }
        // After one second the alias must still be unset, which shows the retry does not run at
        // once. The later wait of up to five seconds then sees the alias from the failed result,
        // and the elapsed time confirms the delay of at least two seconds.
        Thread.sleep(1000)
        assertNull(sdkAlias())
        server.await(5000) { sdkAlias() == "7" }
        assertTrue(System.currentTimeMillis() - sent >= 2000)
    }

    @Test
    fun anOpenedNotificationIsRecordedAndBringsUpTheMainWindow() {
        deliver(JPushMessageReceiver.TYPE_NOTIFICATION_OPENED) {
            putExtra(JPushMessageReceiver.EXTRA_TITLE, "到账提醒")
            putExtra(JPushMessageReceiver.EXTRA_CONTENT, "你有一笔返利已到账")
        }
        val stored = JSONObject(app.getSharedPreferences("notice", Context.MODE_PRIVATE).getString("opennotice", "")!!)
        assertEquals("到账提醒", stored.getString("title"))
        assertEquals("你有一笔返利已到账", stored.getString("content"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
        // context rather than from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun signingOutClearsTheAliasAndClearingWithoutOneIsHarmless() {
        // Clearing twice while no alias is set must not throw.
        JPush.clearAlias(app)
        JPush.clearAlias(app)
        val accountId = server.signIn("test:bob")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        JPush.setAlias(activity, accountId)
        assertEquals(accountId, sdkAlias())

        val settings = SettingUserViewModel()
        settings.loginOut(activity)
        // Signing out goes through the server, so the alias check waits until the view model
        // reports LoginOutSucess.
        server.await { settings.requestStatus.value == RequestStatus.LoginOutSucess }
        assertNull(sdkAlias())
    }
}
