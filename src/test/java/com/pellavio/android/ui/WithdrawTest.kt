/*
 * Tests the withdraw page. open signs in, optionally saves a WeChat account on the server,
 * launches ContainerActivity with SettingName.Withdraw and polls until the amount text ends with
 * the server's balance. Every poll calls settle, which advances the main looper by 100 ms so
 * delayed work runs. The tests cover a full withdrawal with its status sequence, the balance debit
 * and the new history row, the amount limits on input, the server's refusal when no WeChat account
 * is set, and cutShort answers for the history and withdraw paths.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.data.Token
import com.pellavio.android.viewModel.SettingWithdrawViewModel
import com.pellavio.android.viewModel.WithdrawRequestStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set in open; balance and balanceCents read this user's record, so they work only after open.
     */
    private lateinit var accountId: String

    /** Signs in (optionally with a WeChat account set on the server) and opens withdraw as the Me tab does. */
    private fun open(wechat: String? = "wx_tester"): ContainerActivity {
        accountId = server.signIn("test:withdraw")
        // The account is saved with a plain GET that passes the token as a query parameter;
        // passing null skips it, which leads the server to refuse the withdrawal in the test that
        // does so.
        if (wechat != null) {
            URL("${server.server.baseUrl()}/user/saveWechatAccount?token=${Token.current()}&account=" +
                URLEncoder.encode(wechat, "UTF-8")).readText()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SettingName", SettingName.Withdraw)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // The amount text must end with ¥ followed by the server's balance string.
        server.await { settle(); activity.findViewById<TextView>(R.id.amount_text).text.endsWith("¥" + balance()) }
        return activity
    }

    /**
     * idleFor moves the main looper's clock ahead by 100 ms and runs every task that falls due,
     * including delayed posts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun balance() = server.server.user(accountId)!!["balance"] as String
    /**
     * The stored number is widened to Long so sums compare exactly; entering 10 lowers it by 1000.
     */
    private fun balanceCents() = (server.server.user(accountId)!!["balance_cents"] as Number).toLong()
    private fun input(a: ContainerActivity) = a.findViewById<EditText>(R.id.withdraw)
    private fun submit(a: ContainerActivity) = a.findViewById<TextView>(R.id.submit_btn)

    @Test
    fun withdrawDebitsTheBalanceAndRefreshesBalanceAndHistory() {
        val activity = open()
        val start = balanceCents()
        // History starts empty, so the single row seen later is the new withdrawal.
        server.await { settle(); activity.findViewById<View>(R.id.empty_search).visibility == View.VISIBLE }

        val states = ArrayList<WithdrawRequestStatus>()
        // observeForever keeps every status in order, including Running, which is set during the
        // click itself.
        ViewModelProvider(activity)[SettingWithdrawViewModel::class.java].withdrawStateView.observeForever { states.add(it.status) }
        input(activity).setText("10")
        submit(activity).performClick()
        // Running is recorded before the click returns, and submit stays disabled until the answer
        // arrives.
        assertEquals(listOf(WithdrawRequestStatus.Running), states)
        assertFalse(submit(activity).isEnabled)

        server.await { settle(); states.size == 2 }
        assertEquals(WithdrawRequestStatus.Success, states[1])
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        // Entering 10 debits 1000 cents and raises withdraw_count to 1.
        assertEquals(start - 1000, balanceCents())
        assertEquals(1, server.server.user(accountId)!!["withdraw_count"])

        val recycler = activity.findViewById<RecyclerView>(R.id.flow_list_recycler)
        // Balance and history reload by separate requests.
        server.await { settle(); recycler.childCount == 1 && activity.findViewById<TextView>(R.id.amount_text).text.endsWith("¥" + balance()) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_search).visibility)
        val row = recycler.getChildAt(0)
        // The row shows two decimals, so 10 appears as 10.00.
        assertEquals("10.00", row.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("提现到微信", row.findViewById<TextView>(R.id.type).text.toString())
        assertEquals("审核中", row.findViewById<TextView>(R.id.status).text.toString())
    }

    @Test
    fun amountMustBeAWholeNumberFromOneUpToTheBalance() {
        val activity = open()
        // Integer division drops the cents: a balance of 12345 cents gives 123.
        val whole = (balanceCents() / 100).toString()
        // Each amount is kept as typed and enables submit, which needs a balance of at least 100.
        for (amount in listOf("10", "20", "100")) {
            input(activity).setText(amount)
            assertEquals(amount, input(activity).text.toString())
            assertTrue(amount, submit(activity).isEnabled)
        }
        // 0 is cleared from the field at once, shows the toast and leaves submit disabled.
        input(activity).setText("0")
        assertEquals("", input(activity).text.toString())
        assertEquals("输入金额需大于1元", ShadowToast.getTextOfLatestToast())
        assertFalse(submit(activity).isEnabled)

        // One more than the whole balance disables submit without clearing the field.
        input(activity).setText((whole.toLong() + 1).toString())
        assertFalse(submit(activity).isEnabled)

        // Withdraw all fills in the whole amount with the cents dropped.
        activity.findViewById<View>(R.id.withdraw_all).performClick()
        assertEquals(whole, input(activity).text.toString())
        assertTrue(submit(activity).isEnabled)
    }

    @Test
    fun refusedWithdrawShowsTheServersMessageAndCanBeRetried() {
        // Without a WeChat account the server refuses with its own message, the balance is
        // unchanged and submit is enabled again for a retry.
        val activity = open(wechat = null)
        val start = balanceCents()
        input(activity).setText("10")
        submit(activity).performClick()
        server.await { settle(); ShadowToast.getTextOfLatestToast() == "请先设置微信号后再提现" }
        assertEquals(start, balanceCents())
        assertTrue(submit(activity).isEnabled)
    }

    @Test
    fun cutShortAnswersLeaveNoHistoryAndEndTheWithdrawal() = cutShort("/withdraw/flow", "/withdraw/doWithdraw") {
        val activity = open()
        server.await { settle(); activity.findViewById<View>(R.id.empty_search).visibility == View.VISIBLE }
        input(activity).setText("10")
        submit(activity).performClick()
        // Under the cut answer, the withdrawal must still end with submit enabled again.
        server.await { settle(); submit(activity).isEnabled }
    }
}
