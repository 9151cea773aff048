/*
 * Tests the Setting page that ContainerActivity shows for SettingName.Setting. Each test first
 * signs in, either through ServerRule or, for an invited user, through signInInvited, which
 * prepares an inviter with a WeChat account and stores the invited user's token. Then open
 * launches the page and the test waits for the nickname to show. The tests cover the user, inviter
 * and version fields, copying the inviter's WeChat account, the privacy switch in both directions,
 * and logout through its confirm dialog to a guest restart. They also cover the WeChat account
 * sub-page and cutShort failures for setting, privacy and sign-out.
 */
package com.pellavio.android.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.github.kittinunf.fuel.Fuel
import com.pellavio.android.ContainerActivity
import com.pellavio.android.MainActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.data.Token
import com.pellavio.android.viewModel.RequestStatus
import com.pellavio.android.viewModel.SettingUserViewModel
import com.pellavio.android.viewModel.SettingWechatViewModel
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingUserTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs setup, so the page's loading starts at once; every test signs in before calling it.
     */
    private fun open(): ContainerActivity = Robolectric.buildActivity(
        ContainerActivity::class.java,
        Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.Setting)
    ).setup().get()

    private fun ContainerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Signs in a user invited by "shifu", whose WeChat account is set. */
    private fun signInInvited(): String {
        // Gets shifu's token and account id directly from the test server object, with no app
        // screen involved.
        val shifuToken = server.server.loginToken("test:shifu")
        val shifuId = server.server.accountIdOf(shifuToken)
        // The path is relative and resolves against Fuel's configured base path; responseString
        // without a handler blocks until the answer arrives, so the account is saved before me
        // signs in.
        Fuel.post("/user/saveWechatAccount", listOf("account" to "shifu_wx"))
            .header("token", shifuToken).responseString()
        // Logs me in with foody_ plus shifu's account id as the second argument; the inviter
        // fields checked later show that this links me to shifu.
        val token = server.server.loginToken("test:me", "foody_$shifuId")
        // Stores me's token as the app's saved token before any page opens, so the page loads as
        // me.
        Token.save(app, Token.TokenData(token, false, server.server.accountIdOf(token)))
        return token
    }

    @Test
    fun settingsShowTheUserTheInviterAndTheVersion() {
        signInInvited()
        val activity = open()
        server.await { activity.text(R.id.setting_user_nickname) == "me" }

        // Only the first three digits of the phone stay visible; the rest is masked.
        assertTrue(activity.text(R.id.setting_user_phone).startsWith("138****"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.setting_user_phone_c).visibility)
        // me has no WeChat account set, while the inviter's account set above is shown in the
        // inviter block.
        assertEquals("未设置", activity.text(R.id.setting_user_wechat))
        assertEquals("shifu", activity.text(R.id.setting_invite_nickname))
        assertEquals("shifu_wx", activity.text(R.id.setting_invite_wechat))
        assertEquals("1.1.0", activity.text(R.id.version))
        assertEquals(false, activity.findViewById<Switch>(R.id.setting_user_privacy).isChecked)

        // The copy control puts the inviter's WeChat account, not the user's, on the system
        // clipboard.
        activity.findViewById<View>(R.id.settting_wechat_copy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("shifu_wx", clip.getItemAt(0).text.toString())
    }

    @Test
    fun withoutAnInviterTheInviterBlockIsHidden() {
        server.signIn("test:alone")
        val activity = open()
        server.await { activity.text(R.id.setting_user_nickname) == "alone" }
        // With no inviter the whole inviter container is GONE, not just left empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.setting_invite_c).visibility)
    }

    @Test
    fun privacyToggleIsStoredOnTheServer() {
        val id = server.signIn("test:me")
        val activity = open()
        server.await { activity.text(R.id.setting_user_nickname) == "me" }

        activity.findViewById<Switch>(R.id.setting_user_privacy).performClick()
        // One toggle from off makes the server store privacy as the string 1, and a toast follows.
        server.await { server.server.user(id)!!["privacy"] == "1" }
        server.await { ShadowToast.getTextOfLatestToast() == "设置成功" }
    }

    @Test
    fun privacyFromTheServerIsShownWithoutBeingSentBack() {
        val id = server.signIn("test:me")
        // Privacy is turned on at the server before the page opens, so the switch must start
        // checked.
        Fuel.post("/user/changePrivacy", listOf("status" to 1)).responseString()
        val activity = open()
        val privacy = activity.findViewById<Switch>(R.id.setting_user_privacy)
        server.await { privacy.isChecked }
        val vm = ViewModelProvider(activity)[SettingUserViewModel::class.java]
        // requestStatus stays null: showing the loaded value sent no privacy request and reported
        // nothing.
        assertNull(vm.requestStatus.value)

        // The sync consumed its flag, so the user's next toggle is sent.
        privacy.performClick()
        // A server value of 0 shows the click was sent as a toggle back to off.
        server.await { server.server.user(id)!!["privacy"] == "0" }
    }

    @Test
    fun logoutSignsTheTokenOutAndRestartsTheAppAsAGuest() {
        server.signIn("test:me")
        // Captured before logout so the server can be asked afterwards whether the token still
        // maps to an account.
        val token = Token.current()
        val activity = open()
        server.await { activity.text(R.id.setting_user_nickname) == "me" }

        activity.findViewById<View>(R.id.setting_logout_btn).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the positive button of the confirm dialog starts the sign-out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        server.await { activity.isFinishing }

        // A null account id means the server no longer knows the token.
        assertNull(server.server.accountIdOf(token))
        assertTrue(Token.isVirtual())
        // The guest state holds both in memory and after reloading from storage, so it was saved.
        Token.loadSavedToken(app)
        assertTrue(Token.isVirtual())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Exactly CLEAR_TASK and NEW_TASK are set, so MainActivity starts as the only activity of
        // a new task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }

    @Test
    fun wechatAccountRefusesEmptyAndShowsTheSavedOneOnSettings() {
        val id = server.signIn("test:me")
        val activity = open()
        server.await { activity.text(R.id.setting_user_nickname) == "me" }

        activity.findViewById<View>(R.id.setting_user_wechat_c).performClick()
        // Idling the main looper runs the pending fragment transaction, so the WeChat page is the
        // last fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.last()
        assertTrue(page is SettingWechatFragment)
        val submit = page.requireView().findViewById<Button>(R.id.submit_btn)

        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty submit sets no wechatStatus, leaves the server's account empty and keeps the
        // page added.
        assertNull(ViewModelProvider(page)[SettingWechatViewModel::class.java].wechatStatus.value)
        assertEquals("", server.server.user(id)!!["wechat_account"])
        assertTrue(page.isAdded)

        page.requireView().findViewById<EditText>(R.id.edit_wechat).setText("wx_me")
        submit.performClick()
        // The saved account shows on the settings page, the server holds it, and the WeChat page
        // has been removed.
        server.await { activity.text(R.id.setting_user_wechat) == "wx_me" }
        assertEquals("wx_me", server.server.user(id)!!["wechat_account"])
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingWechatFragment })
    }

    @Test
    fun cutShortAnswersEndPrivacyAndLogoutAsFailed() = cutShort("/user/setting", "/user/changePrivacy", "/user/signOut") { cut ->
        server.signIn("test:me")
        val activity = open()
        val vm = ViewModelProvider(activity)[SettingUserViewModel::class.java]
        server.await { cut() > 0 }

        val privacy = activity.findViewById<Switch>(R.id.setting_user_privacy)
        privacy.performClick()
        // A failed privacy request sets PrivacyError and puts the switch back to unchecked.
        server.await { vm.requestStatus.value == RequestStatus.PrivacyError && !privacy.isChecked }

        activity.findViewById<View>(R.id.setting_logout_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A failed sign-out sets LoginOutError.
        server.await { vm.requestStatus.value == RequestStatus.LoginOutError }
    }
}
