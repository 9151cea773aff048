/*
 * Follows one user path from a goods detail page to its share page, then checks the share text,
 * the clipboard copy, the image save and back navigation. The test signs in and marks Taobao as
 * authorised by posting to the server directly. It then launches ContainerActivity on the detail
 * page, with the item's DetailParams as JSON. Once the detail view model has a result, tapping
 * share adds MallShareFragment, whose private binding is read by reflection. The authorisation is
 * posted before launch, and the test waits for the detail result before tapping share.
 */
package com.pellavio.android.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.pellavio.android.ContainerActivity
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.data.Mall
import com.pellavio.android.data.Token
import com.pellavio.android.databinding.MallShareFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MallShareTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun sharePageShowsTheTipAndCopiesTheText() {
        // Signing in sets the token that is sent in the request header below.
        server.signIn()
        // The user has authorised Taobao before.
        val auth = URL(server.server.baseUrl() + "/user/taobaoAuth").openConnection() as HttpURLConnection
        // A form-encoded POST carrying the token header. The test stops at once if the server
        // answers anything but 200.
        auth.requestMethod = "POST"
        auth.doOutput = true
        auth.setRequestProperty("token", Token.current())
        // Writing the body sends the request; responseCode then reads the answer.
        auth.outputStream.use { it.write("access_token=t1&expire=1".toByteArray()) }
        assertEquals(200, auth.responseCode)

        // SettingName picks the detail page. The item is passed under the key detail_params as
        // JSON of its id and channel.
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java)
                .putExtra("SettingName", SettingName.MallDetail)
                .putExtra("FragmentKey", "detail_params")
                .putExtra("FragmentValue", Gson().toJson(Mall.DetailParams("taobao:100000001", "taobao")))
        ).setup().get()
        // Found by the enum's name as tag; the cast fails the test if a different fragment holds
        // that tag.
        val detail = activity.supportFragmentManager.findFragmentByTag(SettingName.MallDetail.name) as MallDetailFragment
        // The share tap needs the detail result, so the test waits on the view model.
        server.await { detail.viewModel.detailResult.value != null }

        detail.requireView().findViewById<View>(com.pellavio.android.R.id.share).performClick()
        // Runs the fragment transaction posted by the share tap, so the share fragment exists
        // below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single() also checks that one tap adds exactly one share fragment.
        val share = activity.supportFragmentManager.fragments.filterIsInstance<MallShareFragment>().single()
        val b = MallShareFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(share) as MallShareFragmentBinding
        // The share text arrives after the fragment is added, so the test waits for it.
        server.await { b.copyContent.text.isNotEmpty() }

        // Only the fixed start of the notice is checked; the amount after it comes from the
        // server.
        assertTrue(b.notice.text.startsWith("好友通过你的分享下单，你可赚 ¥"))
        val text = b.copyContent.text.toString()
        // Checks the item's title line, then the start of the next line.
        assertTrue(text.startsWith("维达 抽纸纸巾 3层 24包\n【原价】¥"))

        b.copyBtn.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied clip must equal the shown text exactly.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Save image puts the share image into the device's pictures.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The save runs after the write permission is granted, and its success is seen only
        // through the toast text.
        b.saveImage.performClick()
        server.await { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // Back leaves the share page for the detail.
        activity.onBackPressed()
        // Runs the back stack pop posted by back before checking.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is MallShareFragment })
    }
}
