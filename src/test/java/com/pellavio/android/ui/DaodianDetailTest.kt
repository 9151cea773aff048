/*
 * Opens the shop detail page for shops picked from the server's own data and compares what the
 * page shows with the server's JSON for the same shop. shop() fetches that JSON on the test thread
 * over plain HTTP, and firstShop scans ids 1 to 100 for the first shop that meets a condition. The
 * tests therefore rely on the server's data containing such shops. The pull-to-refresh spinner
 * stopping marks the end of the page's load.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellavio.android.ContainerActivity
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.WebviewActivity
import com.pellavio.android.adapter.DaodianDetailSaleAdapter
import com.pellavio.android.databinding.DaodianDetailFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DaodianDetailTest {
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The server's own answer for a shop, to compare the page with. */
    private fun shop(id: Int): JsonObject =
        JsonParser.parseString(URL(server.server.baseUrl() + "/daodian/detail?detail_params=shop:$id").readText())
            .asJsonObject.getAsJsonObject("data")

    /**
     * first() throws NoSuchElementException when no id from 1 to 100 matches, which fails the
     * test.
     */
    private fun firstShop(test: (JsonObject) -> Boolean): Int = (1..100).first { test(shop(it)) }

    /**
     * A key counts as present only when it exists and is not JSON null.
     */
    private fun has(shop: JsonObject, key: String) = shop.has(key) && !shop.get(key).isJsonNull

    /**
     * Passes the shop parameter as the FragmentKey/FragmentValue extra pair, using the same name
     * and value that shop() sends as a query.
     */
    private fun open(params: String): ContainerActivity = Robolectric.buildActivity(
        ContainerActivity::class.java,
        Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.DaoDianDetail)
            .putExtra("FragmentKey", "detail_params").putExtra("FragmentValue", params)
    ).setup().get()

    private fun binding(activity: ContainerActivity): DaodianDetailFragmentBinding {
        val page = activity.supportFragmentManager.findFragmentByTag(SettingName.DaoDianDetail.name)!!
        return DaodianDetailFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(page) as DaodianDetailFragmentBinding
    }

    private fun count(list: RecyclerView) = (list.adapter as DaodianDetailSaleAdapter).itemCount

    private fun tapFirstGet(list: RecyclerView) {
        // The short idle lets the RecyclerView lay out its rows; without a view holder at position
        // 0, the cast below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        (list.findViewHolderForAdapterPosition(0) as DaodianDetailSaleAdapter.ViewHolder).binding.get.performClick()
    }

    @Test
    fun showsShopInfoAndBothDealLists() {
        // A rating such as 47 shows as 4.7, so take a shop whose rating is not a whole star.
        val id = firstShop { has(it, "dealType_1") && has(it, "dealType_2") && it.getAsJsonObject("shopInfo").get("shopPower").asInt % 10 != 0 }
        val expected = shop(id)
        val info = expected.getAsJsonObject("shopInfo")
        val b = binding(open("shop:$id"))
        server.await { !b.swipeRefresh.isRefreshing }

        assertEquals(info.get("shopName").asString, b.shopTitle.text.toString())
        val score = info.get("shopPower").asInt / 10f
        assertEquals(score, b.ratingBar.rating, 0.001f)
        assertEquals(score.toString(), b.ratingBarScore.text.toString())
        // Note the two currency signs: the price uses ¥ and saveAmount uses the full-width ￥, and
        // each expectation keeps the sign the page writes.
        assertEquals("¥${info.get("pricePerson").asString}/人", b.price.text.toString())
        assertEquals(info.get("distanceToShow").asString, b.distance.text.toString())
        assertEquals(info.get("cateName").asString + " " + info.get("regionName").asString, b.type.text.toString())
        assertEquals("￥${info.get("bigSaveMoney").asString}", b.saveAmount.text.toString())
        assertEquals(info.get("address").asString, b.address.text.toString())
        assertEquals(View.VISIBLE, b.dealTuan.visibility)
        assertEquals(View.VISIBLE, b.dealQuan.visibility)
        // Each deal list holds one row per entry in its server array: dealType_1 feeds the tuan
        // list and dealType_2 feeds the quan list.
        assertEquals(expected.getAsJsonArray("dealType_1").size(), count(b.dealTuanRecycler))
        assertEquals(expected.getAsJsonArray("dealType_2").size(), count(b.dealQuanRecycler))
    }

    @Test
    fun absentDealListIsHidden() {
        val id = firstShop { has(it, "dealType_1") && !has(it, "dealType_2") }
        val b = binding(open("shop:$id"))
        server.await { !b.swipeRefresh.isRefreshing }

        assertEquals(View.VISIBLE, b.dealTuan.visibility)
        assertEquals(View.GONE, b.dealQuan.visibility)
    }

    @Test
    fun signedInGetButtonOpensTheDeal() {
        // signIn stores a token before the page opens, so the page sees a signed-in user.
        server.signIn()
        val id = firstShop { has(it, "dealType_1") }
        // The link is the first dealType_1 entry's jumpData.jump_info.link, which the page must
        // pass on unchanged as open_url.
        val link = shop(id).getAsJsonArray("dealType_1")[0].asJsonObject
            .getAsJsonObject("jumpData").getAsJsonObject("jump_info").get("link").asString
        val activity = open("shop:$id")
        val b = binding(activity)
        server.await { !b.swipeRefresh.isRefreshing }

        tapFirstGet(b.dealTuanRecycler)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.getStringExtra("open_url"))
    }

    @Test
    fun guestGetButtonAsksToSignIn() {
        val id = firstShop { has(it, "dealType_1") }
        val activity = open("shop:$id")
        val b = binding(activity)
        server.await { !b.swipeRefresh.isRefreshing }

        tapFirstGet(b.dealTuanRecycler)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, started.component!!.className)
        // A guest's tap starts the login page in a ContainerActivity instead of the web view.
        assertEquals(SettingName.Login, started.getSerializableExtra("SettingName"))
    }

    @Test
    fun unknownShopShowsTheServerMessage() {
        // This id lies far beyond the range firstShop scans; the server answers with a message,
        // which the page shows as a toast.
        open("shop:999999")
        server.await { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("门店不存在", ShadowToast.getTextOfLatestToast())
    }
}
