/*
 * Tests the bottom share sheet opened from InviteFragment: copying the link, WeChat session and
 * timeline shares, saving the poster, and taps made before the share list loads.
 * BottomShareDialogView is one object whose lazily built viewModel is cleared by reflection before
 * each test. openSheet waits until any earlier sheet is no longer added, taps the invite share
 * button and waits for the dialog to show. WeChat is put on the device with installWeChat, and its
 * reply is delivered with answerFromWeChat. Each test ends by dismissing the sheet and waiting
 * until it is detached.
 */
package com.pellavio.android.ui

import android.Manifest
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.http.ApiClient
import app.ui.dialog.DialogManager
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.ui.custom.BottomShareDialogView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    @get:Rule val server = ServerRule()

    @Before
    fun freshProcess() {
        // The sheet is one object that keeps its share list for the life of the process; start
        // from a new process's state.
        val field = BottomShareDialogView::class.java.getDeclaredField("viewModel\$delegate")
        field.isAccessible = true
        val lazy = field.get(null)
        // getDeclaredField throws unless the delegate's class declares a field named cached;
        // nulling it makes the next access build a new view model.
        lazy.javaClass.getDeclaredField("cached").apply { isAccessible = true }.set(lazy, null)
    }

    /**
     * Each call removes and returns one queued started activity, or returns null when none is
     * left.
     */
    private fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun openSheet(activity: android.app.Activity): Dialog {
        // Waits until any earlier sheet has been removed before the button is tapped again.
        server.await { !BottomShareDialogView.isAdded }
        activity.findViewById<View>(R.id.invite_share_button).performClick()
        server.await { BottomShareDialogView.dialog?.isShowing == true }
        return BottomShareDialogView.requireDialog()
    }

    @Test
    fun sheetCopiesLinkSharesToWeChatAndSavesThePoster() {
        val me = server.signIn("test:sharer")
        val activity = host(InviteFragment())
        // The friend count showing 0 means the invite page has loaded before the sheet opens.
        server.await { activity.findViewById<TextView>(R.id.direct_friend_num).text == "0" }
        var sheet = openSheet(activity)
        // An item count of 2 means the share list has arrived; the last test shows that the
        // buttons do nothing without it.
        server.await { sheet.findViewById<ViewPager2>(R.id.share_view_pager).adapter?.itemCount == 2 }

        // Copy link: the invite text with its link goes to the clipboard and is shown.
        sheet.click(R.id.share_link)
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The clip must contain the user's invite code and the landing path; clip itself is the
        // failure message.
        assertTrue(clip, clip.contains("foody_$me") && clip.contains("/invite/landing"))
        // The copied text is also shown in the dialog that DialogManager currently holds.
        assertEquals(clip, DialogManager.getCurrentDialog()!!.findViewById<TextView>(R.id.alert_content).text.toString())

        // WeChat friend: the link page goes to WeChat; WeChat answers "cancelled" to the app's WeChat page.
        installWeChat()
        sheet = openSheet(activity)
        sheet.click(R.id.share_wechat)
        var wx: Intent? = null
        // The WeChat start is polled for, and the assignment keeps the intent for the checks that
        // follow.
        server.await { wx = nextIntent(); wx != null }
        assertEquals("com.tencent.mm", wx!!.component!!.packageName)
        assertTrue(wx!!.getStringExtra("_wxwebpageobject_webpageUrl")!!.endsWith("invite_code=foody_$me"))
        assertEquals(SendMessageToWX.Req.WXSceneSession, wx!!.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        // The reply carries the request's own transaction, and a user-cancel code must produce the
        // cancel toast.
        answerFromWeChat(wx!!, SendMessageToWX.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            transaction = wx!!.getStringExtra("_wxapi_basereq_transaction")
        })
        assertEquals("分享取消了", ShadowToast.getTextOfLatestToast())

        // Poster: the current image of the carousel is saved to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sheet.cancel()
        sheet = openSheet(activity)
        sheet.click(R.id.share_image)
        // Choosing the image mode shows the poster panel with its own buttons.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.share_type_image).visibility)
        sheet.click(R.id.image_share_image)
        server.await { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // Poster to Moments: the image goes to the WeChat timeline.
        sheet.click(R.id.image_share_quan)
        server.await { wx = nextIntent(); wx != null }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wx!!.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        // The OpenSDK's image object can carry either raw bytes or a file path, so either extra
        // passes.
        assertTrue(wx!!.hasExtra("_wximageobject_imageData") || wx!!.hasExtra("_wximageobject_imagePath"))
        BottomShareDialogView.dismiss()
        server.await { !BottomShareDialogView.isAdded }
    }

    @Test
    fun withoutWeChatTheLinkShareFailsAndTheWaitEnds() {
        server.signIn("test:nowechat")
        val activity = host(InviteFragment())
        val sheet = openSheet(activity)
        server.await { sheet.findViewById<ViewPager2>(R.id.share_view_pager).adapter?.itemCount == 2 }
        // No WeChat package is installed in this test, so the timeline share must fail with a
        // toast.
        sheet.click(R.id.share_quan)
        server.await { ShadowToast.getTextOfLatestToast() == "分享失败" }
        // No dialog from DialogManager may be left showing after the failure.
        assertTrue(DialogManager.getCurrentDialog()?.isShowing != true)
        BottomShareDialogView.dismiss()
        server.await { !BottomShareDialogView.isAdded }
    }

    @Test
    fun tapsBeforeTheShareListHasLoadedDoNothing() {
        server.signIn("test:early")
        val activity = host(InviteFragment())
        server.await { activity.findViewById<TextView>(R.id.direct_friend_num).text == "0" }
        // The network drops: the share list does not arrive.
        ApiClient.setServerUrl(activity, "http://127.0.0.1:1")
        val sheet = openSheet(activity)
        // Every share button in both panels is tapped; not one of them may close the sheet while
        // the list is missing.
        for (id in listOf(R.id.share_link, R.id.share_wechat, R.id.share_quan, R.id.share_image,
                R.id.image_share_wechat, R.id.image_share_quan, R.id.image_share_image)) sheet.click(id)
        assertTrue(sheet.isShowing)
        BottomShareDialogView.dismiss()
        server.await { !BottomShareDialogView.isAdded }
    }
}
