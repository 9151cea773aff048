package com.pellavio.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.WebviewActivity
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.MallDetailFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MallDetailTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open, so a test can drive the page's lifecycle, as the leaving test does.
     */
    private lateinit var page: ActivityController<ContainerActivity>

    /** Opens the detail page as a search result does. */
    private fun open(detailParams: String, channel: String = "taobao"): Pair<ContainerActivity, MallDetailFragmentBinding> {
        // Built with the same extras the app uses: the page name, the key "detail_params", and the
        // params serialized with Gson.
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java)
                .putExtra("SettingName", SettingName.MallDetail)
                .putExtra("FragmentKey", "detail_params")
                .putExtra("FragmentValue", Gson().toJson(Mall.DetailParams(detailParams, channel)))
        ).also { page = it }.setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SettingName.MallDetail.name)!!
        // The fragment's binding field is private, so it is read by reflection after setup.
        val binding = MallDetailFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return activity to binding.get(fragment) as MallDetailFragmentBinding
    }

    /** A taobao item with a coupon, as the search lists it. */
    private fun taobaoItemWithCoupon(): Mall.MallData {
        val url = server.server.baseUrl() + "/goodsSearch/search?channel=taobao&page_no=1&keyword=" + URLEncoder.encode("纸巾", "UTF-8")
        // Fetched on the test thread with URL.readText, outside the app, to learn what the server
        // will return for the item.
        val res = Gson().fromJson(URL(url).readText(), Mall.ResponseSearchResultData::class.java)
        // Items whose coupon or award is "0.00" are skipped, so the coupon and reward views have
        // values to compare; first throws if the search has none.
        return res.data.list.first { it.coupon_discount_normal != "0.00" && it.award_price_normal != "0.00" }
    }

    /**
     * The title is only prefixed with five spaces once the detail is bound, so the layout's
     * placeholder title never satisfies the wait.
     */
    private fun MallDetailFragmentBinding.awaitDetail() = server.await { detailTitle.text.startsWith("     ") && !swipeRefresh.isRefreshing }

    @Test
    fun showsTheGoodsDetail() {
        server.signIn()
        val item = taobaoItemWithCoupon()
        val (activity, b) = open(item.detail_params)
        b.awaitDetail()

        assertEquals("     " + item.goods_name, b.detailTitle.text.toString())
        // The price after the coupon is split at the point: yuan in one view, and the fraction
        // with its point in the next.
        val (yuan, fen) = item.used_coupon_price.split(".")
        assertEquals(yuan, b.salePrice.text.toString())
        assertEquals(".$fen", b.salePriceDesc.text.toString())
        assertEquals(item.min_group_price_normal, b.price.text.toString())
        assertEquals("月销量：" + item.sales_tip + "件", b.salesTip.text.toString())
        assertEquals(item.coupon_discount_normal, b.quanValue.text.toString())
        // The coupon period shown runs from today to seven days later.
        assertEquals(LocalDate.now().toString() + " - " + LocalDate.now().plusDays(7), b.quanTime.text.toString())
        assertEquals("¥" + item.award_price_normal, b.reward.text.toString())
        assertEquals("赚¥" + item.award_price_normal, b.rewardBalance.text.toString())
        assertEquals("省¥" + item.coupon_discount_normal, b.saleBalance.text.toString())
        assertEquals("升级超级会员返利 X 2.0 倍", b.levelDesc.text.toString())
        // Three banner images, shown looped; two detail images below.
        val pages = b.headerImageItem.getChildAt(0) as androidx.viewpager2.widget.ViewPager2
        // Three banner images plus two looping extras.
        assertEquals(5, pages.adapter!!.itemCount)
        assertEquals(2, b.detailRecycler.adapter!!.itemCount)

        // 升级说明 opens the invite page through the app's own link.
        b.levelDescBtn.performClick()
        // The app's own scheme link is started and handled inside the app.
        assertEquals(Uri.parse("com.pellavio://invite"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun taobaoAuthorisationMakesThePagePublisher() {
        val account = server.signIn()
        val item = taobaoItemWithCoupon()
        val (activity, b) = open(item.detail_params)
        b.awaitDetail()

        // Not yet a publisher: buy, coupon and share all ask for the Taobao authorisation first.
        for (button in listOf(b.buy, b.quanContainer, b.share)) {
            // Each button opens the authorisation dialog and starts no activity, which is checked
            // after the dialog is dismissed.
            button.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("请完成淘宝授权", dialog.findViewById<TextView>(R.id.alert_title).text.toString())
            dialog.dismiss()
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        // Share did not open the share fragment either.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MallShareFragment })

        b.buy.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn).performClick()
        // The Taobao sign-in hands over a token; the server stores it and the page is fetched again.
        server.await { server.server.user(account)!!["taobao_authorized"] == true }
        val page = activity.supportFragmentManager.findFragmentByTag(SettingName.MallDetail.name) as MallDetailFragment
        // The page is fetched again, and the wait holds until the new result marks the user as
        // publisher.
        server.await { page.viewModel.detailResult.value!!.publisher_info.is_publisher }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        // Now the buttons jump: buy opens the item page with its coupon.
        b.buy.performClick()
        val buy = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, buy.component!!.className)
        // As a publisher, buy opens the item in WebviewActivity with a link ending in the coupon
        // parameter.
        assertTrue(buy.getStringExtra("open_url")!!.endsWith("&coupon=1"))
    }

    @Test
    fun leavingWhileTheTaobaoSignInIsOpenIsQuiet() {
        server.signIn()
        val (_, b) = open(taobaoItemWithCoupon().detail_params)
        b.awaitDetail()
        b.buy.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn).performClick()
        // The sign-in opens, and the user leaves the page before it answers.
        Handler(Looper.getMainLooper()).post { page.pause().stop().destroy() }
        val crashes = mutableListOf<Throwable>()
        // Collects anything routed to this thread's uncaught-exception handler while the looper
        // runs; the finally block removes the handler again.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        // Leaving before the sign-in answers must raise nothing.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun anUnknownItemIsRefused() {
        server.signIn()
        val (_, b) = open("taobao:1")
        // The refusal arrives as a toast once the request has returned.
        server.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast())
        // The layout's placeholder stays: nothing was shown.
        assertEquals("商品标题", b.detailTitle.text.toString())
    }
}
