package com.pellavio.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PageKeyedDataSource
import com.google.gson.Gson
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.WebviewActivity
import com.pellavio.android.data.DataSourceDaodian
import com.pellavio.android.data.FetchDaodian
import com.pellavio.android.data.Home
import com.pellavio.android.libs.Devices
import com.pellavio.android.viewModel.RequestStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules the Home jobs rest on: filter state to request body, cursor paging, jumps by type. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @get:Rule val server = ServerRule()
    /**
     * Obtained from getInstance rather than constructed, so whatever a test sets on it stays until
     * release is called.
     */
    private val fetch = FetchDaodian.getInstance()

    /**
     * Clears the shared instance after each test, so one test's city or filter choices never reach
     * the next.
     */
    @After fun release() = fetch.release()

    private fun inShanghai() {
        // Located in Shanghai, with the shop list enabled; the assertions below expect every
        // returned address to start with the Shanghai name.
        fetch.cityId = 2; fetch.latitude = 31.23; fetch.longitude = 121.47
        fetch.isDisabled = false
        fetch.filter = Home.ActiveFilter().apply {
            // Each option gets the request key its id is sent under; the price and type options
            // share the key "filter".
            cateOption.target = "cat1_id"; cateMainOption.target = "cat0_id"; smartOption.target = "sort"
            nearOption.target = "region_id"; filterPriceOption.target = "filter"; filterTypeOption.target = "filter"
        }
    }

    @Test
    fun filterStateGoesIntoTheListRequest() {
        inShanghai()
        // Only these two ids change from the defaults. The assertions expect the shops back sorted
        // by descending 90-day sales and all carrying dealType_2.
        fetch.filter.smartOption.id = 4
        fetch.filter.filterTypeOption.id = 2
        // fetchList returns a triple whose third element is read here with get(); its body string
        // is then parsed with Gson.
        val body = fetch.fetchList(1, "").third.get()
        val shops = Gson().fromJson(body, Home.ResponseDaodianData::class.java).data.list
        assertEquals(10, shops.size)
        assertTrue(shops.all { it.shopInfo.address.startsWith("上海") && it.dealType_2 != null })
        val sales = shops.map { it.shopInfo.ninetyDaysSaleCount.toInt() }
        assertEquals(sales.sortedDescending(), sales)
    }

    @Test
    fun pagesFollowTheLastShopCursorToTheEnd() {
        inShanghai()
        val source = DataSourceDaodian()
        val seen = mutableListOf<String>()
        var next: Int? = null
        // Both onResult overloads are abstract and must be overridden. Only the three-argument
        // form records anything, so the test relies on the source answering through it.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(1, false), object : PageKeyedDataSource.LoadInitialCallback<Int, Home.DaodianListData>() {
            override fun onResult(data: List<Home.DaodianListData>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {}
            override fun onResult(data: List<Home.DaodianListData>, previousPageKey: Int?, nextPageKey: Int?) {
                seen += data.map { it.detail_params }; next = nextPageKey
            }
        })
        val sizes = mutableListOf<Int>()
        // next!! requires every page before the third to hand back a key; a null key would fail
        // here rather than in an assertion.
        repeat(3) {
            source.loadAfter(PageKeyedDataSource.LoadParams(next!!, 1), object : PageKeyedDataSource.LoadCallback<Int, Home.DaodianListData>() {
                override fun onResult(data: List<Home.DaodianListData>, adjacentPageKey: Int?) {
                    seen += data.map { it.detail_params }; sizes += data.size; next = adjacentPageKey
                }
            })
        }
        // A first page of 10, then 10, 4 and an empty page: 24 shops in all, with the last request
        // finding nothing after the final cursor.
        assertEquals(listOf(10, 4, 0), sizes)
        // A distinct count of 24 proves that each page begins after the previous page's last shop,
        // with no repeats.
        assertEquals(24, seen.toSet().size)
        // The end status is read only after the main looper has run the work queued for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RequestStatus.DaodianEnd, source.status.value)
    }

    @Test
    fun jumpsDispatchByType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // A plain activity given the app theme, so jump code that inflates dialogs or toasts has
        // the styling it needs.
        activity.setTheme(R.style.AppTheme)
        // Kept so checkActivities can be switched on before the jumps that need an installed
        // handler.
        val app = shadowOf(activity.application)
        fun open(type: String, link: String) = Devices.openByJumpType(activity, type, Home.TakeJumpInfo(link, "", "", ""))
        fun next(): Intent = shadowOf(activity).nextStartedActivity

        open("web", "https://m.example/a")
        // A "web" jump stays in the app and opens the link in WebviewActivity.
        assertEquals(WebviewActivity::class.java.name, next().component!!.className)
        open("browser", "https://m.example/b")
        val chooser = next()
        // A "browser" jump wraps a view intent for the link in a chooser instead of starting it
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Uri.parse("https://m.example/b"), (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data)

        // "request" asks the server for the real jump, here an inside link to the Me tab.
        open("request", server.server.baseUrl() + "/link/jump?to=me")
        // The server round trip is asynchronous, so the test waits until an activity has been
        // queued before taking it.
        server.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("com.pellavio://me"), next().data)

        // Nothing on the device handles the deep link or JD's page.
        app.checkActivities(true)
        open("deeplink", "imeituan://www.meituan.com/stand-in")
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast())
        open("jingdong", "https://item.jd.com/1.html")
        assertEquals("未安装京东客户端", ShadowToast.getTextOfLatestToast())
    }
}
