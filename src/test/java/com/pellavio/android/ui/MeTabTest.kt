/*
 * Checks the Me tab, UserFragment hosted in an activity, both for a signed-in user and for a
 * guest. In the signed-in case the shown values are compared with the server's user record. Each
 * row's click is checked through the next started intent: ContainerActivity with a SettingName, or
 * WebviewActivity for feedback. pageRows maps each row's view id to the page it opens, and the
 * guest test reuses its keys to check that every account entry leads to Login instead. next()
 * takes the started intents one at a time, so each click is followed by exactly one read.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.WebviewActivity
import com.pellavio.android.ui.custom.BottomShareDialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @get:Rule val server = ServerRule()

    /**
     * Removes and returns the next intent from Robolectric's queue of started activities, or null
     * when none is left.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * user_balance_order and user_setting_order_list both open OrderList; the balance row is told
     * apart by its FragmentValue further down.
     */
    private val pageRows = mapOf(
        R.id.user_setting_setting to SettingName.Setting, R.id.user_setting_qa to SettingName.Qa,
        R.id.user_setting_order to SettingName.Remind, R.id.user_setting_order_list to SettingName.OrderList,
        R.id.user_balance_order to SettingName.OrderList, R.id.user_setting_order_income to SettingName.Income,
        R.id.user_setting_order_friends to SettingName.Friends, R.id.user_withdraw_btn to SettingName.Withdraw)

    @Test
    fun meTabShowsTheAccountAndItsRowsOpenTheirPages() {
        // The account is signed in as test:mine, and the screen is expected to show mine as its
        // name.
        val me = server.signIn("test:mine")
        val user = server.server.user(me)
        val activity = host(UserFragment())
        val name = activity.findViewById<TextView>(R.id.user_name)
        // Waits on the name, which shows once the user data has loaded.
        server.await { name.text == "mine" }
        // The four entries share their row side by side, each as wide as the others.
        val entries = listOf(R.id.user_setting_order_list, R.id.user_setting_order_friends, R.id.user_setting_order_income,
            R.id.user_share_botton).map { activity.findViewById<View>(it) }
        // One distinct width among the four means they are all equally wide.
        assertEquals(1, entries.map { it.width }.distinct().size)
        // Each entry ends at or before the next one's start, so they do not overlap and run left
        // to right.
        assertTrue(entries.zipWithNext().all { (a, b) -> a.right <= b.left })
        assertEquals("ID：$me", activity.findViewById<TextView>(R.id.user_info_id).text)
        // Balance, level and total income are shown exactly as the server's strings.
        assertEquals(user["balance"], activity.findViewById<TextView>(R.id.user_balance).text)
        assertEquals(user["level_name"], activity.findViewById<TextView>(R.id.user_info_level).text)
        assertEquals(user["total_income"], activity.findViewById<TextView>(R.id.user_total_amount).text)
        // Only the format is checked: a whole count, and an amount with two decimals.
        assertTrue(activity.findViewById<TextView>(R.id.user_order_pending_num).text.matches(Regex("\\d+")))
        assertTrue(activity.findViewById<TextView>(R.id.user_order_pending_amount).text.matches(Regex("\\d+\\.\\d\\d")))

        // Each click must start an intent, and next() takes it so the next row starts clean.
        for ((row, page) in pageRows) {
            activity.findViewById<View>(row).performClick()
            val intent = next()!!
            assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getSerializableExtra("SettingName"))
        }
        activity.findViewById<View>(R.id.user_balance_order).performClick()
        // The balance row carries status 2 as its JSON filter.
        assertEquals("{\"status\":2}", next()!!.getStringExtra("FragmentValue"))

        activity.findViewById<View>(R.id.user_setting_feedback).performClick()
        val web = next()!!
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        // The post data is built from the nickname, an avatar URL on the test server and the user
        // id as openid.
        assertEquals("nickname=mine&avatar=${server.server.baseUrl()}/static/avatar_$me.png&openid=$me", web.getStringExtra("post_data"))

        activity.findViewById<View>(R.id.user_share_botton).performClick()
        // The share entry shows a dialog instead of starting an activity; it is dismissed so no
        // dialog is left open.
        server.await { BottomShareDialogView.isAdded }
        BottomShareDialogView.dismiss()
        server.await { !BottomShareDialogView.isAdded }
    }

    @Test
    fun aGuestIsSentToLoginFromEveryAccountEntry() {
        val activity = host(UserFragment())
        // Waits for the load to finish so the guest text is final.
        server.await { !activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing }
        assertEquals("未登录", activity.findViewById<TextView>(R.id.user_name).text)
        // Every account entry, plus the share button and the info header.
        for (row in pageRows.keys + listOf(R.id.user_share_botton, R.id.user_info_c)) {
            activity.findViewById<View>(row).performClick()
            assertEquals(SettingName.Login, next()!!.getSerializableExtra("SettingName"))
        }
        // No intent is left beyond the one read after each click.
        assertNull(next())
        // The share dialog must not open for a guest.
        assertTrue(!BottomShareDialogView.isAdded)
    }
}
