/*
 * Drives the mall search screen inside ContainerActivity under Robolectric, against the ServerRule
 * test server, and checks what the screen shows against what the server answers when asked
 * directly. Each test opens the screen through open(), which reads the fragment's private binding
 * by reflection. It then acts on views and waits through server.await until the adapter's paged
 * list matches. serverFinds builds the same search request the screen is expected to send, so
 * expected results come from the server rather than being written into the test. Search history
 * kept by the app carries over between activity launches, and the history test relies on that.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.SearchResultListAdapter
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.MallFragmentBinding
import androidx.viewpager2.widget.ViewPager2
import app.http.ApiClient
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.Gson
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MallSearchTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Launches with the same extra the app uses to pick a page, and setup() runs the activity up
     * to resumed. The fragment is then found by the enum's name as its tag; the !! fails the test
     * at once if no such fragment was added.
     */
    private fun open(): Pair<ContainerActivity, MallFragmentBinding> {
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.Mall)
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SettingName.Mall.name)!!
        // binding is a private field of MallFragment, so it is read by reflection; renaming that
        // field breaks every test here with NoSuchFieldException.
        val binding = MallFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return activity to binding.get(fragment) as MallFragmentBinding
    }

    /**
     * Reads each chip's label in view order; a child that is not a Chip throws ClassCastException.
     */
    private fun MallFragmentBinding.chips(group: com.google.android.material.chip.ChipGroup) =
        (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }

    /**
     * Takes the paged adapter's loaded items and drops null placeholders. It yields an empty list
     * while no paged list has been set.
     */
    private fun MallFragmentBinding.results(): List<Mall.MallData> =
        (searchResultList.adapter as SearchResultListAdapter).currentList?.snapshot()?.filterNotNull() ?: listOf()

    /** Types the keyword and submits it, as the keyboard's search key does. */
    private fun MallFragmentBinding.submit(keyword: String) {
        // Passing true submits as well as setting the text, so the query listener runs as it does
        // for the search key.
        searchView.setQuery(keyword, true)
    }

    /**
     * Also requires the refresh spinner to have stopped, so a count reached while a load is still
     * running does not end the wait.
     */
    private fun MallFragmentBinding.awaitResults(n: Int) = server.await { results().size == n && swipeRefresh.isRefreshing.not() }

    /**
     * Compares the items' detail_params in order, so it matches one exact result list, channel and
     * sort included.
     */
    private fun MallFragmentBinding.awaitResults(expected: List<String>) =
        server.await { results().map { it.detail_params } == expected }

    /** The goods the server finds for one page, asked directly. */
    private fun serverFinds(channel: String, sort: String, keyword: String, page: Int = 1): List<String> {
        // Same path and parameters as the screen's search. Only the keyword is URL-encoded, so
        // channel and sort must be plain tokens such as taobao and default_asc.
        val url = server.server.baseUrl() + "/goodsSearch/search?channel=$channel&sort=$sort&page_no=$page&keyword=" +
            URLEncoder.encode(keyword, "UTF-8")
        // Parses with the app's own response class, so a change to that model changes both sides
        // of the comparison.
        val res = Gson().fromJson(URL(url).readText(), Mall.ResponseSearchResultData::class.java)
        return res.data.list.map { it.detail_params }
    }

    @Test
    fun hotWordsAndBannersLoad() {
        val (_, b) = open()
        // The banner's first child is taken to be its ViewPager2; the cast fails the test
        // otherwise.
        val pages = b.searchBannerItem.getChildAt(0) as ViewPager2
        // Waits for both loads, hot words and banners, which may finish in either order.
        server.await { b.searchHotC.childCount > 0 && pages.adapter!!.itemCount > 0 }
        // Two banners, shown looped (one extra page at each end).
        assertEquals(4, pages.adapter!!.itemCount)
        // The server's most searched words.
        assertEquals(listOf("纸巾", "零食", "洗衣液", "牛奶", "耳机"), b.chips(b.searchHotC))
        assertEquals(View.VISIBLE, b.searchHotTitle.visibility)

        // A hot word searches at once.
        b.searchHotC.getChildAt(3).performClick()
        // Index 3 is the fourth word in the list asserted above. Clicking it starts a search with
        // no submit, and three results are expected for it.
        b.awaitResults(3)
        assertEquals(View.VISIBLE, b.mallSearchResult.visibility)
        // Each result must contain the word and carry the taobao prefix, the channel in use when
        // the screen opens.
        assertTrue(b.results().all { it.goods_name.contains("牛奶") && it.detail_params.startsWith("taobao:") })
    }

    @Test
    fun searchesTheChosenChannelInTheChosenOrder() {
        val (_, b) = open()
        b.submit("纸巾")
        // The first search uses the default channel and order.
        b.awaitResults(serverFinds("taobao", "default_asc", "纸巾"))

        // Tab index 2 leads to a jingdong request, as the expected list built below shows.
        b.channelTab.getTabAt(2)!!.select()
        val jd = serverFinds("jingdong", "default_asc", "纸巾")
        // Makes sure the server's list differs by channel, so the wait below can only pass once
        // the switch has taken effect.
        assertTrue(jd.all { it.startsWith("jingdong:") })
        b.awaitResults(jd)

        // Order tab 1 requests total_sales_desc and keeps the channel chosen before.
        b.searchOrderC.getTabAt(1)!!.select()
        b.awaitResults(serverFinds("jingdong", "total_sales_desc", "纸巾"))

        // The price tab: the first tap sorts by price down, the next one up.
        val priceTab = b.searchOrderC.getTabAt(2)!!.customView!!
        // Tapped through its custom view; the two taps below must alternate between price_desc and
        // price_asc.
        priceTab.performClick()
        b.awaitResults(serverFinds("jingdong", "price_desc", "纸巾"))
        // Checks the screen's order as well as the server's: the prices, parsed as Double, must
        // already be descending.
        val prices = b.results().map { it.used_coupon_price.toDouble() }
        assertEquals(prices.sortedDescending(), prices)
        priceTab.performClick()
        b.awaitResults(serverFinds("jingdong", "price_asc", "纸巾"))

        // The list shows what the user needs to pick an item.
        val row = b.searchResultList.findViewHolderForAdapterPosition(0) as SearchResultListAdapter.ViewHolder
        val first = b.results()[0]
        // The title text carries five leading spaces before the name.
        assertEquals("     " + first.goods_name, row.binding.mallTitle.text.toString())
        assertEquals(first.used_coupon_price, row.binding.mallSalePrice.text.toString())
        // Each row shows its own after-coupon price, also where no coupon badge is shown.
        val rows = b.results().indices.mapNotNull { b.searchResultList.findViewHolderForAdapterPosition(it) as SearchResultListAdapter.ViewHolder? }
        // Requires at least one visible row without the badge, so the next check covers that case.
        assertTrue(rows.any { it.binding.mallSale.visibility == View.GONE })
        // adapterPosition maps each holder back to its item for the price comparison.
        assertTrue(rows.all { it.binding.mallSalePrice.isShown && it.binding.mallSalePrice.text == b.results()[it.adapterPosition].used_coupon_price })
    }

    @Test
    fun resultsArePagedAsTheListScrolls() {
        val (_, b) = open()
        b.submit("款")
        // The one-character keyword is picked to match more than one page.
        val page1 = serverFinds("taobao", "default_asc", "款")
        val page2 = serverFinds("taobao", "default_asc", "款", 2)
        // A full first page holds ten items, so scrolling to index 9 reaches its last item.
        assertEquals(10, page1.size)
        assertTrue(page2.isNotEmpty())
        b.awaitResults(page1)

        // Scrolling to the last loaded item is what asks for the next page.
        b.searchResultList.scrollToPosition(9)
        // The second page must be appended after the first, not replace it.
        b.awaitResults(page1 + page2)
    }

    @Test
    fun aLaterPageThatCannotBeReadEndsTheLoading() {
        val (_, b) = open()
        b.submit("款")
        val page1 = serverFinds("taobao", "default_asc", "款")
        b.awaitResults(page1)
        // From here a server answers the next page with its data as an empty list, not an object.
        val asked = AtomicBoolean()
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 uses the default.
        val other = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Answers every path with the same body and records that a request arrived.
        other.createContext("/") { ex ->
            asked.set(true)
            // code and msg are the same as on a success; only data has the wrong JSON shape.
            val body = "{\"code\":\"10000\",\"msg\":\"成功\",\"data\":[]}".toByteArray()
            // The length is counted in bytes, not characters, because the message holds non-ASCII
            // text.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        other.start()
        try {
            // Points the app's API client at the second server, so the next page request goes
            // there.
            ApiClient.setServerUrl(app, "http://127.0.0.1:${other.address.port}")
            b.searchResultList.scrollToPosition(9)
            // First waits for the request to arrive, then runs the main looper so the failure is
            // handled before the checks.
            server.await { asked.get() }
            shadowOf(Looper.getMainLooper()).idle()
            // The load must end without leaving the spinner running.
            server.await { !b.swipeRefresh.isRefreshing }
            // The first page stays as it was, with nothing added or cleared.
            assertEquals(page1, b.results().map { it.detail_params })
        } finally {
            // Stops at once, with no delay for exchanges still in progress.
            other.stop(0)
        }
    }

    @Test
    fun backClearsTheShownResultsBeforeItLeaves() {
        val (activity, b) = open()
        b.submit("纸巾")
        b.awaitResults(serverFinds("taobao", "default_asc", "纸巾"))
        assertEquals(View.VISIBLE, b.mallSearchResult.visibility)

        // The first back is taken by the screen: it leaves the results and clears the query
        // instead of finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, b.mallSearchMain.visibility)
        assertEquals(View.GONE, b.mallSearchResult.visibility)
        assertEquals("", b.searchView.query.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        // With the main view already shown, a second back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyKeepsTheTenNewestAndCanBeCleared() {
        // Eleven words, one more than the history keeps.
        val words = (1..11).map { "词$it" }
        val (_, b) = open()
        words.forEach { b.submit(it) }
        // Newest first, so the oldest word is the one dropped: words 11 down to 2 remain.
        assertEquals(words.reversed().take(10), b.chips(b.searchHistoryC))

        // Typing an older word again brings it to the front; tapping a history chip does not.
        b.submit("词5")
        assertEquals("词5", b.chips(b.searchHistoryC).first())
        // Index 3 is an older word. Tapping it searches but must leave the order as it was.
        b.searchHistoryC.getChildAt(3).performClick()
        assertEquals("词5", b.chips(b.searchHistoryC).first())

        // Kept for the next visit.
        val (_, again) = open()
        // A fresh launch shows the same list, so the history outlives the activity.
        assertEquals(b.chips(b.searchHistoryC), again.chips(again.searchHistoryC))

        // Clearing also hides the title and is kept: a later launch shows no chips.
        again.searchClearnHistory.performClick()
        assertEquals(0, again.searchHistoryC.childCount)
        assertEquals(View.GONE, again.searchHistoryTitle.visibility)
        val (_, third) = open()
        assertEquals(0, third.searchHistoryC.childCount)
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val (_, b) = open()
        // Tries both ways of starting a search: the button with an empty box, then submit with an
        // empty string.
        b.searchButton.performClick()
        b.submit("")
        // Runs any work the two attempts posted before checking that nothing changed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.mallSearchMain.visibility)
        assertEquals(View.GONE, b.mallSearchResult.visibility)
        // An empty keyword must not enter the history either.
        assertEquals(0, b.searchHistoryC.childCount)
        assertEquals(listOf<Mall.MallData>(), b.results())
    }

    @Test
    fun pinduoduoAsksForThePublisherAuthorisation() {
        // Signs in first, since the authorisation is stored against this account.
        val account = server.signIn()
        val (activity, b) = open()
        b.submit("纸巾")
        b.awaitResults(serverFinds("taobao", "default_asc", "纸巾"))
        // Tab 1 is the channel that needs the authorisation; selecting it brings up a dialog.
        b.channelTab.getTabAt(1)!!.select()
        server.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is recognised by its title text.
        assertEquals("请完成拼多多授权", dialog.findViewById<TextView>(R.id.alert_title).text.toString())

        // Its button goes through the server's jump: the authorisation is stored, then the app opens.
        dialog.findViewById<View>(R.id.alert_btn).performClick()
        // The stored flag is read from the server's record of this user.
        server.await { server.server.user(account)!!["pdd_authorized"] == true }
        server.await { shadowOf(activity).peekNextStartedActivity() != null }
        // The chain ends by starting an activity for the app's own scheme URI.
        assertEquals(Uri.parse("com.pellavio://main"), shadowOf(activity).nextStartedActivity.data)
    }
}
