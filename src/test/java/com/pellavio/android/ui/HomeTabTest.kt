package com.pellavio.android.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.api.HomeServiceConfig
import app.http.ApiClient
import app.util.Prefs
import com.pellavio.android.ContainerActivity
import com.pellavio.android.MainActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.WebviewActivity
import com.pellavio.android.adapter.HomeBannerAdapter
import com.pellavio.android.adapter.HomeDaodianAdapter
import com.pellavio.android.adapter.HomeDaodianFilterAdapter
import com.pellavio.android.adapter.HomeDaodianFilterListAdapter
import com.pellavio.android.adapter.HomeLifeAdapter
import com.pellavio.android.adapter.HomeWaimaiAdapter
import com.pellavio.android.data.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/** The device's geocoder places every fix in Shanghai. */
@Implements(Geocoder::class)
class ShanghaiGeocoder {
    /**
     * Ignores the coordinates and max and always returns a single address, so the city shown on
     * Home does not depend on the fix.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "上海市"; locality = "上海市"; setAddressLine(0, "上海市黄浦区") })
}

/** The Home tab in the main window, against the server stand-in, on a device located in Shanghai. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShanghaiGeocoder::class])
class HomeTabTest {
    @get:Rule val server = ServerRule()
    /**
     * The application is used to grant permissions, reach the location service and read or write
     * Prefs.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment
    /**
     * A getter rather than a stored value, so it follows the new fragment after a second
     * startHome.
     */
    private val b get() = home.binding

    private fun startHome() {
        // The permission and the GPS fix are set before the activity is built, so they are already
        // in place whenever the Home tab asks for location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        // Destroys the activity from an earlier startHome in the same test before building the
        // next one.
        controller?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // The Home tab is found by the tag formed from R.id.home's integer as a string.
        home = host.childFragmentManager.findFragmentByTag(R.id.home.toString()) as HomeFragment
    }

    private var controller: ActivityController<MainActivity>? = null

    @After fun close() { controller?.destroy() }

    /**
     * Advances the main looper's clock by the given time, 500 ms by default, running everything
     * due by then.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Throws if the row at that position is not laid out; callers idle first so it exists.
     */
    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i)!!
    private fun started(): Intent = shadowOf(activity).nextStartedActivity
    /**
     * The paged list's current snapshot with placeholder nulls dropped, so its size counts only
     * loaded shops.
     */
    private fun shops() = home.viewModel.getPagedDaodianListData().value!!.snapshot().filterNotNull()
    /**
     * The banner becomes a ViewPager2 child with an adapter only once banners have loaded; before
     * that the check is false.
     */
    private fun bannersShown() = (b.homeBanner.getChildAt(0) as? ViewPager2)?.adapter != null
    private fun tab(id: Int) = activity.findViewById<View>(id)
    private fun refresh() {
        // Reads SwipeRefreshLayout's private listener field and calls it directly, as a pull
        // gesture would, since the test cannot drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(b.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun signedInUserSeesTheStripAndItsShortcuts() {
        val id = server.signIn("test:小明")
        startHome()
        server.await { b.homeUserinfoName.text.toString() == "小明" }
        // The strip shows the balance exactly as the server stores it for this user.
        assertEquals(server.server.user(id)!!["balance"], b.homeUserinfoBalance.text.toString())
        assertEquals(View.GONE, b.loginFloat.visibility)

        var meTaps = 0
        // Replaces the Me tab's click handling with a counter, so each shortcut that forwards to
        // that tab adds one.
        tab(R.id.user_motion_layout).setOnClickListener { meTaps++ }
        b.homeUserinfoAvatar.performClick()
        b.homeUserinfoC.performClick()
        // Both the avatar and homeUserinfoC forward to the Me tab.
        assertEquals(2, meTaps)

        b.homeUserinfoBalanceC.performClick()
        assertEquals(SettingName.Withdraw, started().getSerializableExtra("SettingName"))
    }

    @Test
    fun guestSeesTheLoginFloatAndEveryGateOpensLogin() {
        startHome()
        // The takeout list filling is taken as the sign that Home has loaded for a guest.
        server.await { (b.homeWaimaiRecycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, b.loginFloat.visibility)
        b.loginFloatBtn.performClick()
        assertEquals(SettingName.Login, started().getSerializableExtra("SettingName"))

        idle()
        (b.homeWaimaiRecycler.holder(0) as HomeWaimaiAdapter.ViewHolder).binding.waimaiHongbaoC.performClick()
        assertEquals(ContainerActivity::class.java.name, started().component!!.className)
        // Lets any tracking request go out before checking that none was recorded as a click.
        idle()
        assertTrue(server.server.tracked().none { it["kind"] == "click" })
    }

    @Test
    fun servicesLoadAndAreKeptForTheNextStart() {
        server.signIn()
        startHome()
        server.await { b.homeLifeRecycler.adapter?.itemCount == 3 && b.homeWaimaiRecycler.adapter?.itemCount == 2 && bannersShown() }
        idle()
        // The banner adapter holds two extra items around the three banners, so it reports 5.
        assertEquals(3, (b.homeBanner.getChildAt(0) as ViewPager2).adapter!!.itemCount - 2)
        // No WeChat on the device: the mini-program entries are left out.
        assertTrue(Prefs.getString(app, "data", HomeServiceConfig.getTakeoutServicesKey()).contains("美团外卖红包"))
        assertTrue(Prefs.getString(app, "data", HomeServiceConfig.getLifeServicesKey()).contains("美团商超"))

        ApiClient.setServerUrl(app, "http://127.0.0.1:9")
        startHome()
        server.await { b.homeLifeRecycler.adapter?.itemCount == 3 && b.homeWaimaiRecycler.adapter?.itemCount == 2 }
        idle()
        // The cached takeout list is restored in the same order, with this entry second.
        assertEquals("美团外卖红包", (b.homeWaimaiRecycler.holder(1) as HomeWaimaiAdapter.ViewHolder).binding.waimaiTitle.text)
    }

    @Test
    fun tapsAreRecordedAndJumpByType() {
        server.signIn()
        startHome()
        server.await { b.homeLifeRecycler.adapter?.itemCount == 3 && b.homeWaimaiRecycler.adapter?.itemCount == 2 && bannersShown() }
        idle()
        (b.homeWaimaiRecycler.holder(0) as HomeWaimaiAdapter.ViewHolder).binding.waimaiHongbaoC.performClick()
        var next = started()
        assertEquals(WebviewActivity::class.java.name, next.component!!.className)
        assertEquals("https://s.click.ele.me/t?e=stand-in-takeout", next.getStringExtra("open_url"))
        // The tap is also reported to the server; the test waits for a tracked event carrying this
        // scene value.
        server.await { server.server.tracked().any { it["scene"] == "1011" } }

        (b.homeLifeRecycler.holder(1) as HomeLifeAdapter.ViewHolder).binding.homeShenghuoC.performClick()
        next = started()
        assertEquals("https://click.meituan.com/t?t=1&c=1&p=stand-in-market", next.getStringExtra("open_url"))
        server.await { server.server.tracked().any { it["scene"] == "1036" } }

        // The first banner is an "inside" jump: on Home it switches to the Invite tab.
        var inviteTaps = 0
        tab(R.id.invite_motion_layout).setOnClickListener { inviteTaps++ }
        val pager = b.homeBanner.getChildAt(0) as ViewPager2
        ((pager.getChildAt(0) as RecyclerView).holder(pager.currentItem) as HomeBannerAdapter.ViewHolder).binding.itemHomeBanner.performClick()
        assertEquals(1, inviteTaps)
    }

    @Test
    fun inStoreDealsFollowTheLocatedCityAndPage() {
        server.signIn()
        startHome()
        // More than 10 rows means loading has gone past the first page size seen in the paging
        // tests.
        server.await { (b.homeDaodianRecycler.adapter?.itemCount ?: 0) > 10 }
        idle()
        // The city name comes from the shadowed geocoder's Shanghai address.
        assertEquals("上海", b.filterCity.text.toString())
        assertEquals(listOf("全部分类", "全城", "智能排序", "筛选"), home.viewModel.filterTabs.value!!.map { it.nameValue })
        val first = shops()[0]
        assertTrue(first.shopInfo.address.startsWith("上海"))
        val row = b.homeDaodianRecycler.holder(0) as HomeDaodianAdapter.ViewHolder
        assertEquals(first.shopInfo.shopName, row.binding.shopTitle.text.toString())
        // Tapping a shop opens its detail, passing the shop's detail_params as FragmentValue.
        row.binding.homeDaodianC.performClick()
        assertEquals(first.detail_params, started().getStringExtra("FragmentValue"))

        // Paging: page 2 goes on after the last shop of page 1, page 3 holds the last 4 of 24.
        server.await { b.homeDaodianRecycler.scrollBy(0, 5000); shops().size == 24 }
        assertEquals(24, shops().map { it.detail_params }.toSet().size)
        idle()
        // The back-to-top button appears once the list has scrolled well down, and tapping it
        // scrolls back and hides it again.
        assertEquals(View.VISIBLE, b.backTop.visibility)
        b.backTop.performClick()
        idle()
        assertEquals(View.GONE, b.backTop.visibility)

        // Pull to refresh fetches the Home data again.
        Prefs.putString(app, "data", HomeServiceConfig.getTakeoutServicesKey(), "")
        refresh()
        server.await { Prefs.getString(app, "data", HomeServiceConfig.getTakeoutServicesKey()).isNotEmpty() }

        // Taking the adapter off the list unregisters the observer it registered.
        b.homeDaodianRecycler.adapter = null
    }

    @Test
    fun filtersThatFailedToLoadAreFetchedAgainOnRefresh() {
        // The Home tab starts while the filter nav path is run through cutShort, and the test
        // waits until cut reports more than zero.
        cutShort("/daodian/navs") { cut ->
            startHome()
            server.await { cut() > 0 }
            idle()
        }
        // Outside the cutShort block, a refresh alone must bring filterTabs to a non-null value.
        refresh()
        server.await { home.viewModel.filterTabs.value != null }
    }

    private fun openTab(i: Int) {
        (b.meituandaodianFilter.holder(i) as HomeDaodianFilterAdapter.ViewHolder).binding.filterTypeC.performClick()
        // Advances a full second after opening a tab, before its panel is used.
        idle(1000)
    }

    private fun pick(list: RecyclerView, value: String) {
        idle()
        val items = (list.adapter as HomeDaodianFilterListAdapter).currentList
        (list.holder(items.indexOfFirst { it.data.value == value }) as HomeDaodianFilterListAdapter.ViewHolder)
            .binding.filterTypeC.performClick()
    }

    private fun chip(group: ViewGroup, text: String) =
        (0 until group.childCount).map { group.getChildAt(it) as com.google.android.material.chip.Chip }.first { it.text == text }

    @Test
    fun filtersReloadTheListAndShowTheEmptyState() {
        startHome()
        server.await { (b.homeDaodianRecycler.adapter?.itemCount ?: 0) > 10 }
        idle()
        // Tab 2 is the sort tab, and its options show in the fixed panel.
        openTab(2)
        assertEquals(View.VISIBLE, b.meituandaodianFixedC.visibility)
        pick(b.filterList, "销量最高")
        // The tab's name changes at once; the list sorted by sales comes later.
        server.await {
            val sales = shops().map { it.shopInfo.ninetyDaysSaleCount.toInt() }
            home.viewModel.filterTabs.value!![2].nameValue == "销量最高" && sales.size >= 10 && sales == sales.sortedDescending()
        }

        openTab(3)
        // Tab 3 opens the panel with chips and submit and reset buttons, not a plain list.
        assertEquals(View.VISIBLE, b.filterListOtherC.visibility)
        chip(b.filterType, "代金券").performClick()
        idle()
        b.filterListOtherSubmit.performClick()
        // With the voucher chip submitted, every shop loaded must carry dealType_2.
        server.await { shops().isNotEmpty() && shops().all { it.dealType_2 != null } }

        openTab(1)
        pick(b.filterList, "1km")
        server.await { home.viewModel.filterTabs.value!![1].nameValue == "1km" }
        openTab(3)
        // A 1 km distance combined with the lowest price band leaves no shops, so the empty-search
        // view is shown.
        chip(b.filterPrice, "50元以下").performClick()
        idle()
        b.filterListOtherSubmit.performClick()
        server.await { b.emptySearch.emptyViewSearch.visibility == View.VISIBLE }

        openTab(3)
        // Reset returns both the price option and the active type item to id 0.
        b.filterListOtherReset.performClick()
        idle()
        assertEquals(0, home.activeFilter!!.filterPriceOption.id)
        assertEquals(0, home.viewModel.typeItems.value!!.first { it.active }.data.id)
    }
}
