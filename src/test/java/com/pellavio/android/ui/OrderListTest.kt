/*
 * Tests the order list page against the server's orders for a signed-in test account. open()
 * launches ContainerActivity on SettingName.OrderList, optionally with a JSON filter. serverOrders
 * reads every page of the same endpoint directly, and tests compare the two by a key made of shop
 * name and order time. Each wait runs settle() first, so layout, tab selection and paging move on
 * between checks. awaitShown expects only the first 20 server orders, the page size used here, so
 * it matches the list before any scrolling.
 */
package com.pellavio.android.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.OrderListAdapter
import com.pellavio.android.data.Order
import com.pellavio.android.data.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @get:Rule
    val server = ServerRule()

    /** Opens the order list as the Me tab does, signed in. */
    private fun open(detailParams: String? = null): ContainerActivity {
        // Signs in the same account on each call, so a second open in one test sees the same
        // orders.
        server.signIn("test:orders")
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SettingName", SettingName.OrderList)
        // The filter travels as a key with a JSON value, the same way other pages receive their
        // parameters.
        if (detailParams != null) intent.putExtra("FragmentKey", "detail_params").putExtra("FragmentValue", detailParams)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    /** The orders the server holds for the signed-in user under a filter, all pages. */
    private fun serverOrders(status: Int, type: Int): List<JsonObject> {
        val out = ArrayList<JsonObject>()
        var page = 1
        // Pages are counted from 1; page++ uses the current value in the URL, then advances it.
        while (true) {
            val url = "${server.server.baseUrl()}/order/getOrderList?token=${Token.current()}" +
                "&order_status=$status&order_type=$type&page_no=${page++}&page_size=20"
            val list = JsonParser.parseString(URL(url).readText()).asJsonObject
                .getAsJsonObject("data").getAsJsonArray("orderList")
            // An empty page ends the reading, so out holds every order in the server's order.
            if (list.size() == 0) return out
            list.forEach { out.add(it.asJsonObject) }
        }
    }

    /**
     * The adapter's current list as a plain list, empty while none has been set.
     */
    private fun shown(activity: ContainerActivity): List<Order.OrderInfo> =
        (activity.findViewById<RecyclerView>(R.id.order_list_recycler).adapter as OrderListAdapter)
            .currentList?.toList() ?: emptyList()

    /**
     * Shop name plus order time serves as an order's identity on both sides; two orders that share
     * both compare as equal.
     */
    private fun keys(orders: List<Order.OrderInfo>) = orders.map { it.shop_name + it.order_time }
    private fun serverKeys(orders: List<JsonObject>) = orders.map { it["shop_name"].asString + it["order_time"].asString }

    /** Lets the main looper run its posted work and frames (layout, selection, paging). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Waits for the shown list to be the server's orders under a filter. */
    private fun awaitShown(activity: ContainerActivity, status: Int, type: Int) {
        // Only the first page's 20 orders are expected, which is what the screen shows before any
        // scroll. The server is read once, before the wait.
        val expected = serverKeys(serverOrders(status, type)).take(20)
        // settle() runs inside each check so the looper moves on between tries.
        server.await { settle(); keys(shown(activity)) == expected }
    }

    @Test
    fun balanceRowOpensTabTwoWithTheServersOrders() {
        // The same filter JSON that the Me tab's balance row sends.
        val activity = open("{\"status\":2}")
        val tabs = activity.findViewById<TabLayout>(R.id.order_list_tab)
        // Status 2 opens with its tab already selected.
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals("待结算", tabs.getTabAt(2)!!.text)
        // With no type chosen, the expected list is read with type 99.
        awaitShown(activity, 2, 99)

        // The first server order matches the first row, as the wait above proved by keys.
        val first = serverOrders(2, 99)[0]
        // getChildAt(0) is the first laid-out row, which is position 0 right after loading.
        val row = activity.findViewById<RecyclerView>(R.id.order_list_recycler).getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(first["shop_name"].asString, text(R.id.order_title))
        assertEquals(first["order_amount"].asString, text(R.id.order_amount))
        assertEquals(first["commission_amount"].asString, text(R.id.order_income))
        // Both times are shown after fixed labels.
        assertEquals("下单时间：" + first["order_time"].asString, text(R.id.order_time))
        assertEquals("收货时间：" + first["receive_time"].asString, text(R.id.amount_time))
        assertEquals("待结算", text(R.id.order_status))
        // Only checks that a logo was set.
        assertNotNull(row.findViewById<ImageView>(R.id.order_channel_logo).drawable)
    }

    @Test
    fun tabAndTypeChooseWhatIsRequested() {
        val activity = open()
        awaitShown(activity, 0, 99)
        // The tab index is the order_status sent: tab 3 requests status 3.
        activity.findViewById<TabLayout>(R.id.order_list_tab).getTabAt(3)!!.select()
        awaitShown(activity, 3, 99)
        // The spinner position is the order_type sent: position 2 requests type 2.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(2)
        awaitShown(activity, 3, 2)
        // Also checks the rows' status and type text for that filter.
        assertTrue(shown(activity).all { it.order_status_desc == "已结算" && it.spread_type == "粉丝订单" })
    }

    @Test
    fun aFilterWithoutOrdersShowsTheEmptyState() {
        val activity = open()
        awaitShown(activity, 0, 99)
        // A status and type (1 own, 2 fans) under which the server holds none of this user's orders.
        val (status, type) = (1..4).flatMap { s -> listOf(1, 2).map { s to it } }.first { serverOrders(it.first, it.second).isEmpty() }
        activity.findViewById<TabLayout>(R.id.order_list_tab).getTabAt(status)!!.select()
        // The tab is first checked with all types; the type then narrows the list to nothing.
        awaitShown(activity, status, 99)
        activity.findViewById<Spinner>(R.id.spinner).setSelection(type)
        server.await { settle(); shown(activity).isEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_search).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.order_list_recycler).visibility)
        // The empty state leaves the title bar, the tabs and the notice above it in view.
        settle()
        // Checked after a further settle, so the layout is final: the empty view must start at or
        // below the notice's bottom edge.
        assertTrue(activity.findViewById<View>(R.id.empty_search).top >= activity.findViewById<View>(R.id.order_list_notice).bottom)
    }

    @Test
    fun pagingRunsToTheEndOfTheServersOrders() {
        val activity = open()
        awaitShown(activity, 0, 99)
        val recycler = activity.findViewById<RecyclerView>(R.id.order_list_recycler)
        // The full list across all pages.
        val all = serverKeys(serverOrders(0, 99))
        // Keeps scrolling to the last item until every order has loaded.
        server.await { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); settle(); shown(activity).size == all.size }
        // Three more scrolls at the end, with real time for any request to return, must add
        // nothing and repeat nothing.
        repeat(3) { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); Thread.sleep(100); settle() }
        assertEquals(all, keys(shown(activity)))
    }

    @Test
    fun pullToRefreshReloadsAndStopsTheSpinner() {
        val activity = open()
        awaitShown(activity, 0, 99)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Kept so the wait can require a new list object, not just the same items.
        val before = (activity.findViewById<RecyclerView>(R.id.order_list_recycler).adapter as OrderListAdapter).currentList
        // The listener is private in SwipeRefreshLayout, so it is read by reflection and called as
        // a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner must turn on at once.
        assertTrue(swipe.isRefreshing)
        // The spinner stops on the status, which is posted before the new list.
        server.await { settle(); !swipe.isRefreshing && (activity.findViewById<RecyclerView>(R.id.order_list_recycler).adapter as OrderListAdapter).currentList !== before }
        assertEquals(serverKeys(serverOrders(0, 99)).take(20), keys(shown(activity)))
    }

    @Test
    fun privacyNoticeLinksToSettingsAndStaysClosed() {
        val activity = open()
        val notice = activity.findViewById<View>(R.id.order_list_notice)
        // The notice shows when no choice to hide it has been stored.
        server.await { settle(); notice.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.order_list_setting).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, started.component!!.className)
        assertEquals(SettingName.Setting, started.getSerializableExtra("SettingName"))

        // Closing stores hide under order_privacy in the setting preferences.
        activity.findViewById<View>(R.id.close_privacy).performClick()
        assertEquals(View.GONE, notice.visibility)
        assertEquals("hide", RuntimeEnvironment.getApplication()
            .getSharedPreferences("setting", Context.MODE_PRIVATE).getString("order_privacy", ""))

        // A new launch reads that value, and the notice stays hidden.
        val again = open()
        awaitShown(again, 0, 99)
        assertEquals(View.GONE, again.findViewById<View>(R.id.order_list_notice).visibility)
    }

    @Test
    fun cutShortPagesLeaveTheListAsItWas() {
        // With the first page cut short, the list is still set and the empty state shows.
        cutShort("page_no=1&") {
            val activity = open()
            server.await { settle(); (activity.findViewById<RecyclerView>(R.id.order_list_recycler).adapter as OrderListAdapter).currentList != null }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_search).visibility)
        }
        // cut() is read as a count, and the wait ends once it is above zero.
        cutShort("page_no=2&") { cut ->
            val activity = open()
            awaitShown(activity, 0, 99)
            val recycler = activity.findViewById<RecyclerView>(R.id.order_list_recycler)
            server.await { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); settle(); cut() > 0 }
            // Only the first page's 20 orders remain; the cut second page added nothing.
            assertEquals(20, shown(activity).size)
        }
    }
}
