/*
 * Tests the login page that ContainerActivity shows for SettingName.Login, with WeChat played by
 * the test. Before each test a WeChat package is installed. Every page opened by openLogin is
 * recorded so that it can be paused, stopped and destroyed after the test. tapWeChat taps the
 * WeChat button and returns the intent sent to WeChat, if any. answer returns an auth response
 * through answerFromWeChat and then advances the main looper one second so the page can read the
 * inviter from the clipboard. The tests cover the close button and agreement links, the consent
 * check, a sign-in with an inviter, and a refused or empty code.
 */
package com.pellavio.android.ui.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.WebviewActivity
import com.pellavio.android.data.Token
import com.pellavio.android.ui.answerFromWeChat
import com.pellavio.android.ui.installWeChat
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The login page as a guest gate opens it, with WeChat played by the test. */
@RunWith(RobolectricTestRunner::class)
// The OpenSDK's classes carry no stack-map frames; Robolectric's instrumentation writes them.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginTest {
    @get:Rule val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun weChatIsInstalled() = installWeChat()

    /**
     * Filled by openLogin and drained after each test by closePages.
     */
    private val pages = mutableListOf<ActivityController<ContainerActivity>>()

    @After
    fun closePages() = pages.forEach { it.pause().stop().destroy() }

    private fun openLogin(): ActivityController<ContainerActivity> = Robolectric.buildActivity(
        ContainerActivity::class.java,
        Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.Login)
    ).setup().also { pages.add(it) }

    /**
     * !! fails unless ContainerActivity added the login fragment under the tag
     * SettingName.Login.name.
     */
    private fun ActivityController<ContainerActivity>.view(id: Int): View =
        get().supportFragmentManager.findFragmentByTag(SettingName.Login.name)!!.requireView().findViewById(id)

    /** Taps the WeChat button; returns what went to WeChat, or null. */
    private fun ActivityController<ContainerActivity>.tapWeChat(): Intent? {
        view(R.id.login_wechat).performClick()
        // Consumes started activities until one targets the WeChat package; other starts are
        // discarded, and null means nothing went to WeChat.
        return generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.tencent.mm" }
    }

    /** WeChat's answer to [request], delivered the way WeChat does to <package>.wxapi.WXEntryActivity. */
    private fun answer(request: Intent, code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        val resp = SendAuth.Resp().apply {
            this.errCode = errCode
            this.code = code
            // The reply echoes the state value from the request.
            state = request.getStringExtra("_wxapi_sendauth_req_state")
        }
        // WXEntryActivity must finish once it has handled the reply.
        assertTrue(answerFromWeChat(request, resp).isFinishing)
        // The inviter code is read from the clipboard after a short wait on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun closeFinishesAndTheAgreementLinksOpenInTheWebview() {
        val page = openLogin()
        // Both agreement links open WebviewActivity with an https URL, and the page itself stays
        // open.
        for (id in listOf(R.id.login_privacy, R.id.login_accept)) {
            page.view(id).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(WebviewActivity::class.java.name, started.component!!.className)
            assertTrue(started.getStringExtra("open_url")!!.startsWith("https://"))
        }
        assertFalse(page.get().isFinishing)
        page.view(R.id.login_close).performClick()
        assertTrue(page.get().isFinishing)
    }

    @Test
    fun withoutConsentTheTipsShowAndNothingGoesToWeChat() {
        val page = openLogin()
        // The tips start INVISIBLE, which keeps their space in the layout.
        assertEquals(View.INVISIBLE, page.view(R.id.tips).visibility)
        // Without consent the tap sends nothing to WeChat and shows the tips; checking the box
        // hides them, and the user stays a guest.
        assertNull(page.tapWeChat())
        assertEquals(View.VISIBLE, page.view(R.id.tips).visibility)
        page.view(R.id.checkBox).performClick()
        assertEquals(View.INVISIBLE, page.view(R.id.tips).visibility)
        assertTrue(Token.isVirtual())
    }

    @Test
    fun weChatsCodeSignsInWithTheInviterFromTheClipboardAndClosesThePage() {
        val inviter = server.server.accountIdOf(server.server.loginToken("test:inviter"))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds foody_ plus the inviter's id, the same invite-code form that
        // signInInvited passes to the server.
        clipboard.setPrimaryClip(ClipData.newPlainText("foody", "foody_$inviter"))
        val page = openLogin()
        page.view(R.id.checkBox).performClick()
        val request = page.tapWeChat()
        assertNotNull(request)
        // The auth request must ask for the scope snsapi_userinfo.
        assertEquals("snsapi_userinfo", request!!.getStringExtra("_wxapi_sendauth_req_scope"))

        // The test server signs in test:alice with the nickname alice, as the check below expects.
        answer(request, "test:alice")
        server.await { page.get().isFinishing }
        assertFalse(Token.isVirtual())
        val accountId = server.server.accountIdOf(Token.current())
        assertEquals("alice", server.server.user(accountId)!!["nickname"])
        assertEquals(inviter, server.server.user(accountId)!!["inviter"])
    }

    @Test
    fun aRefusalOrAnEmptyCodeSignsNobodyInAndThePageStays() {
        val page = openLogin()
        (page.view(R.id.checkBox) as CheckBox).isChecked = true
        // A denied auth with no code gives the failure toast.
        answer(page.tapWeChat()!!, null, BaseResp.ErrCode.ERR_AUTH_DENIED)
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())

        answer(page.tapWeChat()!!, "")
        // Waits until the latest toast differs from the failure one; the page still stays open and
        // the user remains a guest.
        server.await { ShadowToast.getTextOfLatestToast() != "微信授权失败" }
        assertFalse(page.get().isFinishing)
        assertTrue(Token.isVirtual())
    }
}
