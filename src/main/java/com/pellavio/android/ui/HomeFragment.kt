/*
 * Builds the home screen: a user header, a banner, two service lists and a store list ("daodian")
 * under a filter tab bar that pins to the top. onCreateView inflates the data binding, and
 * onActivityCreated connects every adapter to HomeViewModel LiveData. It routes clicks through the
 * open* helpers, which send virtual-token users to login and otherwise start ContainerActivity or
 * click a view held in MainModel. Tapping a tab scrolls the nested scroll view to fixedScrollY and
 * opens a panel whose picks go through updateFilter or the chips to the view model. initScroll
 * measures the pin offset after layout and runs again once all requests stop loading, and onStart
 * consumes a city JSON left in Prefs.
 */
package com.pellavio.android.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.FliterType
import com.pellavio.android.adapter.HomeBannerAdapter
import com.pellavio.android.adapter.HomeDaodianAdapter
import com.pellavio.android.adapter.HomeDaodianFilterAdapter
import com.pellavio.android.adapter.HomeDaodianFilterListAdapter
import com.pellavio.android.adapter.HomeLifeAdapter
import com.pellavio.android.adapter.HomeWaimaiAdapter
import app.api.HomeServiceConfig
import com.pellavio.android.data.FetchDaodian
import com.pellavio.android.data.Home
import com.pellavio.android.data.JPush
import com.pellavio.android.data.Report
import com.pellavio.android.data.Token
import com.pellavio.android.databinding.HomeFragmentBinding
import com.pellavio.android.databinding.ItemHomeDaodianFilterBinding
import com.pellavio.android.libs.Devices
import app.filter.FilterData
import app.filter.FilterItemData
import app.util.DisplayUtils
import app.util.Logger
import app.util.Prefs
import com.pellavio.android.viewModel.HomeViewModel
import com.pellavio.android.viewModel.MainModel
import com.pellavio.android.viewModel.RequestStatus
import com.google.android.material.chip.Chip
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.to.aboomy.pager2banner.IndicatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    var mainScope: CoroutineScope = MainScope();
    /**
     * Assigned in onCreateView. onActivityCreated and all the helpers read it, so none of them may
     * run before the view has been inflated.
     */
    internal lateinit var binding: HomeFragmentBinding
    /**
     * Scoped to this fragment, while mainModel is shared with the host activity. mainModel
     * supplies loading state, overlay visibility and the map from ids to views that openUser and
     * openWaimai click.
     */
    internal val viewModel: HomeViewModel by viewModels()

    private val mainModel: MainModel by activityViewModels()

    /**
     * Created in onActivityCreated. The filterTabs observer reaches it through ?., so a call made
     * before it exists does nothing.
     */
    var homeDaodianFilterAdapter: HomeDaodianFilterAdapter? = null

    /**
     * Every open* helper starts with the same guard: a virtual token goes to the login screen and
     * nothing else happens. Because the test is == true, a null result would let the call proceed.
     */
    private fun openCityPicker(detailParams: String) {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        try {

            // Passes the extra pattern shared with openDaodianDetail: SettingName picks the
            // target, and FragmentKey/FragmentValue carry "detail_params" with the given string.
            // The catch prints any exception from startActivity and leaves the user on this
            // screen.
            val intent = Intent(this.requireActivity(), ContainerActivity::class.java)
            intent.putExtra("SettingName", SettingName.CityPicker)
            intent.putExtra("FragmentKey", "detail_params")
            intent.putExtra("FragmentValue", detailParams)
            startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by daodianAdapter with the string the adapter supplies for the tapped store.
     */
    private fun openDaodianDetail(detailParams: String) {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        try {

            val intent = Intent(this.requireActivity(), ContainerActivity::class.java)
            intent.putExtra("SettingName", SettingName.DaoDianDetail)
            intent.putExtra("FragmentKey", "detail_params")
            intent.putExtra("FragmentValue", detailParams)
            startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openUser() {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        // Starts no activity. It clicks the view stored under R.id.user in the shared map, so it
        // does nothing when the map has no value or lacks that entry.
        val userEntry = mainModel.motionLayoutMapLive.value?.get(R.id.user)
        userEntry?.callOnClick()

    }

    private fun openMall() {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        // Unlike the two helpers above, this launch sets no FragmentKey extras and has no try
        // block around startActivity. openWithdraw follows the same shape.
        val intent = Intent(this.requireActivity(), ContainerActivity::class.java)
        intent.putExtra("SettingName", SettingName.Mall)
        startActivity(intent)

    }


    private fun openWithdraw() {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        val intent = Intent(this.requireActivity(), ContainerActivity::class.java)
        intent.putExtra("SettingName", SettingName.Withdraw)
        startActivity(intent)

    }

    /**
     * The banner, service and life adapters all share this handler. The banner passes a null
     * track, so nothing is reported for banner clicks.
     */
    private fun openWaimai(
        jumpType: String,
        jumpInfo: Home.TakeJumpInfo,
        track: Report.ReportWaimaiData?
    ) {

        if (Token.isVirtual() == true) {
            DisplayUtils.startLoginActivity(requireContext())
            return;
        }

        // Reporting runs in a new coroutine that is not awaited, so the jump below happens at
        // once. The catch covers only starting the coroutine. An exception thrown inside
        // trackWaimai does not reach it.
        track?.let { trackData ->
            try {
                MainScope().launch(Dispatchers.Main) {
                    Report.trackWaimai(requireContext(), trackData)
                }
            } catch (e: Exception) {

            }
        }

        // The "inside" jump type clicks the R.id.invite view from the shared map. Every other type
        // goes to Devices.openByJumpType with jumpInfo. The fallback banner built in the homeData
        // observer uses "inside".
        if (jumpType == "inside") {
            mainModel.motionLayoutMapLive.value?.get(R.id.invite)?.callOnClick()
        } else {
            Devices.openByJumpType(requireContext(), jumpType, jumpInfo);
        }

    }

    /**
     * Holds the binding of the tab that is currently highlighted as open, and is null while the
     * panel is closed. Clicking the same binding again closes the panel instead of reopening it.
     */
    var lastClickFilterBinding: ItemHomeDaodianFilterBinding? = null;

    /**
     * Makes the fixed container opaque and visible and shows the dimmed background, whose click
     * calls closeFilter. It then slides filterContent down from -20 px to 0 while fading it in
     * over the system medium animation time. setListener(null) stops any listener attached earlier
     * to this view's animator from firing.
     */
    fun showFilterExpand() {
        binding.meituandaodianFixedC.apply {
            alpha = 1f;
            visibility = View.VISIBLE
        }
        binding.meituandaodianFixedBg.visibility = View.VISIBLE
        binding.filterContent.apply {
            translationY = -20f;
            visibility = View.VISIBLE
            alpha = 0f;
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                .setListener(null);
        }

    }


    /**
     * Holds the latest value from getFilterState. The item-list observers submit nothing until it
     * is non-null, and the TypeMain branch compares against its cateMainOption id.
     */
    var activeFilter: Home.ActiveFilter? = null

    /**
     * Type, Smart, Near and Filter keep isUpdate true: the new label is written into the matching
     * tab, the panel closes and the store list refreshes. NearMain and TypeMain change only the
     * upper-level selection and leave the panel open so a lower-level item can be picked.
     */
    private fun updateFilter(data: FilterItemData) {

        Logger.log("click " + data)

        var isUpdate = true;

        when (data.type) {
            FliterType.Type -> {
                viewModel.selectCategory(data.data.id)
            }

            FliterType.Filter -> {
            }

            FliterType.Smart -> {
                viewModel.selectSort(data.data.id)
            }

            FliterType.Near -> {
                viewModel.selectNear(data.data.id)
            }

            FliterType.NearMain -> {
                isUpdate = false;
                viewModel.selectNearMain(data.data.id)
            }

            FliterType.TypeMain -> {
                isUpdate = false;
                // Categories are fetched only when the tapped main category differs from the
                // active one. Repeated taps on the same one skip the fetch but still post the
                // selection.
                if (activeFilter?.cateMainOption?.id != data.data.id) {
                    viewModel.fetchCategories(requireContext(), data.data.id);
                }
                viewModel.selectMainCategory(data.data.id)
            }

            else -> {
                isUpdate = false;
            }
        }

        if (isUpdate) {

            // Rebuilds every tab as a new FilterData, so only the tab whose typeValue matches
            // takes the picked value. For example, with tabs (Type "A") and (Smart "B"), picking a
            // Smart item "C" yields (Type "A") and (Smart "C"). If filterTabs has no value yet, an
            // empty list is posted.
            var oldFilterTabs = viewModel.filterTabs.value?.toMutableList();
            var results = mutableListOf<FilterData>()

            if (oldFilterTabs != null) {
                for (tab in oldFilterTabs) {
                    if (tab.typeValue == data.type) {
                        results.add(FilterData(tab.typeValue, data.data.value))
                    } else {
                        results.add(FilterData(tab.typeValue, tab.nameValue))
                    }
                }
            };

            viewModel.postFilterTabs(results);

            closeFilter();
            viewModel.refreshDaodianList();
        }

    }

    /**
     * Lets the requestStatuses observer call initScroll a second time only on the first moment no
     * request is loading.
     */
    private var isInitView: Boolean = true;

    /**
     * Set by the post in initScroll and 0 until that runs. showFilter scrolls to it, and the tab
     * click compares scrollY against it.
     */
    var fixedScrollY = 0

    private var daodianLinearLayoutManager: LinearLayoutManager? = null

    /**
     * Moves the store list back to its first item, stops any fling of the outer scroll and
     * smooth-scrolls it to the top. The button is hidden in a posted task, and the flag is reset
     * so the show/hide rule in onScrolled starts over.
     */
    private fun scrollTop() {
        daodianLinearLayoutManager?.scrollToPosition(0)
        binding.nestedScroll.apply {
            fling(0)
            smoothScrollTo(0, 0)
            post {
                binding.backTop.visibility = View.GONE
                isShowBackTop = false;
            }
        }
    }

    private var isShowBackTop = false

    @SuppressLint("SetTextI18n")
    @RequiresApi(26)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The top spacer takes the status bar height in pixels.
        binding.statusBar.layoutParams.height = DisplayUtils.getStatusBarHeight(requireActivity(), false);

        // Virtual users see a login float whose button opens the user entry. The homeData observer
        // hides it once a real account arrives.
        if (Token.isVirtual() == true) {
            binding.loginFloat.visibility = View.VISIBLE;

            binding.loginFloatBtn.setOnClickListener {
                openUser()
            }
        }

        // The FetchDaodian singleton is disabled here, receives every filter state in the
        // getFilterState observer and is released in onDestroy.
        var fetchDaodian = FetchDaodian.getInstance()

        fetchDaodian.isDisabled = true;

        // The outer scroll is linked to the store recycler here, and initScroll caps it at
        // fixedScrollY.
        binding.nestedScroll.setChildScrollView(binding.homeDaodianRecycler)

        // Runs once now and again when all requests are idle. The measured tops and heights it
        // reads can differ after the data-bound content has filled in.
        initScroll();

        binding.homeDaodianRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The back-to-top button appears while scrolling down once the first visible item
                // is at position 5 or later. It hides while scrolling up below 5. For example, a
                // down scroll showing item 5 first shows it, and an up scroll reaching item 4
                // hides it. A dy of 0 changes nothing, and the flag avoids setting visibility on
                // every event.
                val firstVisiblePosition = daodianLinearLayoutManager?.findFirstVisibleItemPosition();
                if (firstVisiblePosition == null) {
                    return;
                }

                if (dy > 0) {
                    if (firstVisiblePosition >= 5 && isShowBackTop == false) {
                        binding.backTop.visibility = View.VISIBLE;
                        isShowBackTop = true;
                    }
                }
                if (dy < 0) {
                    if (firstVisiblePosition < 5 && isShowBackTop == true) {
                        binding.backTop.visibility = View.GONE;
                        isShowBackTop = false;
                    }
                }

            }
        })

        binding.backTop.setOnClickListener {
            scrollTop();
        }

        // The main adapter receives the mainCategoryItems and nearMainItems lists, and the sub
        // adapter receives the category, near and sort lists. Both send picks to updateFilter.
        val mainFilterListAdapter = HomeDaodianFilterListAdapter {
            updateFilter(it)
        };

        binding.filterListMain.apply {
            adapter = mainFilterListAdapter;
            layoutManager = GridLayoutManager(requireContext(), 1)
        }

        val subFilterListAdapter = HomeDaodianFilterListAdapter {
            updateFilter(it)
        };

        binding.filterList.apply {
            adapter = subFilterListAdapter;
            layoutManager = GridLayoutManager(requireContext(), 1)
        }



        binding.meituandaodianFixedBg.setOnClickListener {
            closeFilter()
        }

        binding.filterCityC.setOnClickListener {
            openCityPicker("")
        }

        // Clicking the open tab closes the panel. Clicks on another tab are ignored while a close
        // fade is still running. Otherwise the mode is chosen from the scroll position: with
        // scrollY 200 and fixedScrollY 600 it is "onAnimationEnd", and at 600 or more it is "show"
        // and the panel appears at once.
        homeDaodianFilterAdapter = HomeDaodianFilterAdapter { clickBinding, item ->

            if (lastClickFilterBinding == clickBinding) {

                closeFilter();

            } else {

                if (filterClosing == true) {
                    return@HomeDaodianFilterAdapter
                }

                Logger.log("expand " + binding.nestedScroll.scrollY + " " + fixedScrollY);

                // "onAnimationEnd": the panel opens once the scroll animation is done
                val expand = if (binding.nestedScroll.scrollY < fixedScrollY) "onAnimationEnd" else "show";

                showFilter(clickBinding, FilterAnimatorListener(this, item, mainFilterListAdapter, subFilterListAdapter, expand))

                if (expand == "show") {
                    showFilterExpand()
                }

            }

        }

        // Every filter state is handed to the FetchDaodian singleton and cached in activeFilter.
        viewModel.getFilterState().observe(viewLifecycleOwner) { state ->

            FetchDaodian.getInstance().filter = state;

            activeFilter = state;

        }

        viewModel.filterTabs.observe(viewLifecycleOwner) { tabs ->

            homeDaodianFilterAdapter?.submitList(tabs)

        }

        // Each list is copied with toList before submission. Lists emitted while activeFilter is
        // still null are not shown until they are emitted again.
        viewModel.mainCategoryItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                mainFilterListAdapter.submitList(items.toList())
            }

        }

        viewModel.categoryItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                subFilterListAdapter.submitList(items.toList())
            }

        }

        viewModel.nearItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                subFilterListAdapter.submitList(items.toList())
            }

        }

        viewModel.nearMainItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                mainFilterListAdapter.submitList(items.toList())
            }

        }

        viewModel.sortItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                subFilterListAdapter.submitList(items.toList())
            }

        }

        // Price and type options are shown as chips rather than adapter rows. They go through
        // updateFilterView, which picks the chip group from the first item's type.
        viewModel.priceItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                updateFilterView(items)
            }

        }

        viewModel.typeItems.observe(viewLifecycleOwner) { items ->

            if (activeFilter != null) {
                updateFilterView(items)
            }

        }

        // Reset selects id 0 for both price and type without closing the panel or refreshing.
        // Submit closes the panel and refreshes the store list.
        binding.filterListOtherReset.setOnClickListener {
            viewModel.selectPrice(0)
            viewModel.selectType(0)
        }

        binding.filterListOtherSubmit.setOnClickListener {
            closeFilter();

            viewModel.refreshDaodianList()
        }

        // The tab bar scrolls horizontally and has nested scrolling turned off.
        binding.meituandaodianFilter.apply {
            setNestedScrollingEnabled(false)
            adapter = homeDaodianFilterAdapter
            layoutManager =
                LinearLayoutManager(this@HomeFragment.requireActivity(), RecyclerView.HORIZONTAL, false)
        }

        binding.emptySearch.image.setImageResource(R.mipmap.empty_img_search)
        binding.emptySearch.title.text = "暂无相关店铺信息"

        fun emptyResult(show: Boolean) {
            if(show) {
                binding.emptySearch.emptyViewSearch.visibility = View.VISIBLE
            } else {
                binding.emptySearch.emptyViewSearch.visibility = View.GONE
            }
        }

        emptyResult(false)

        // 到店列表
        var daodianAdapter =
            HomeDaodianAdapter {
                openDaodianDetail(it)
            }

        // Kept in a field so that the scroll listener, scrollTop and the submitList callback can
        // reach it.
        daodianLinearLayoutManager = LinearLayoutManager(
            this@HomeFragment.requireActivity(), RecyclerView.VERTICAL, false
        )

        binding.homeDaodianRecycler.apply {
            setNestedScrollingEnabled(true)
            adapter = daodianAdapter
            layoutManager = daodianLinearLayoutManager
        }

        // Each paged list marks the "daodian" request as Complete in the view model.
        viewModel.getPagedDaodianListData().observe(viewLifecycleOwner) { pagedList ->

            viewModel.putRequestStatus("daodian", RequestStatus.Complete)

            // A new list is inserted in front of the footer; once it is in, the list goes back to
            // its first shop, else the footer keeps its place at the top and the shops sit above.
            daodianAdapter.submitList(pagedList) { daodianLinearLayoutManager?.scrollToPosition(0) }
        }

        viewModel.cityData.observe(viewLifecycleOwner) { newState ->
            binding.filterCity.text = newState.city_name;
        }

        // DaodianStart clears the list and shows the footer. DaodianEnd and DaodianEmpty hide the
        // footer. The empty view is shown only for DaodianEmpty, and every other status,
        // DaodianStart included, hides it.
        viewModel.loadStatus.observe(viewLifecycleOwner) { status ->

            when (status) {
                RequestStatus.DaodianStart -> {
                    daodianAdapter.submitList(null)
                    daodianAdapter.showFooter();
                }

                RequestStatus.DaodianEnd, RequestStatus.DaodianEmpty -> {
                    daodianAdapter.hideFooter();
                }

                else -> {

                }
            }

            if(status == RequestStatus.DaodianEmpty) {
                emptyResult(true)
            } else {
                emptyResult(false)
            }

        }

        binding.homeUserinfoC.setOnClickListener {
            openUser()
        }

        binding.homeUserinfoAvatar.setOnClickListener {
            openUser()
        }

        // The balance area opens the withdraw screen, and both the search container and the search
        // button open the mall.
        binding.homeUserinfoBalanceC.setOnClickListener {
            openWithdraw()
        }

        listOf(binding.homeSearchC, binding.searchButton).forEach {
            it.setOnClickListener { openMall() }
        }

        // The indicator and bannerAdapter are built once. The homeData observer sets both on the
        // banner again on every emission.
        var indicatorView = IndicatorView(requireContext())
            .setIndicatorColor(Color.parseColor("#41000000"))
            .setIndicatorSelectorColor(Color.parseColor("#41FFFFFF"))
            .setIndicatorStyle(3)

        var bannerAdapter = HomeBannerAdapter { jumpType, jumpInfo ->
            openWaimai(jumpType, jumpInfo, null);
        }

        viewModel.homeData.observe(viewLifecycleOwner) { home ->

            if (Token.isVirtual() == false && home.account_info != null) {
                binding.loginFloat.visibility = View.GONE;
                binding.homeUserinfoNameC.visibility = View.VISIBLE;
                binding.homeUserinfoName.text = home.account_info.nickname;
                binding.homeUserinfoName.textSize = 13f;
                binding.homeUserinfoBalance.text = home.account_info.balance.toString();

                Glide.with(binding.homeUserinfoAvatar).load(home.account_info.headimg)
                    .into(binding.homeUserinfoAvatar)

                JPush.setAlias(this@HomeFragment.requireActivity(), home.account_info.account_id)
            }

            // With no banners, a single placeholder with empty fields and jump type "inside" is
            // used, so the banner always has at least one item. Tapping it clicks the invite entry
            // through openWaimai.
            val banners = if (home.banners.isNotEmpty()) {
                home.banners;
            } else {
                arrayOf(Home.Banner("", "inside", Home.TakeJumpInfo("", "", "", "")));
            }

            bannerAdapter.submitList(banners.toList())

            binding.homeBanner.setIndicator(indicatorView)
                .setAdapter(bannerAdapter)
        }

        var serviceAdapter =
            HomeWaimaiAdapter { jumpType, jumpInfo, track -> openWaimai(jumpType, jumpInfo, track); }

        binding.homeWaimaiRecycler.apply {
            setNestedScrollingEnabled(false)
            adapter = serviceAdapter
            // The layout manager reports that it cannot scroll vertically, so vertical drags on
            // this list go to the enclosing scroll view.
            layoutManager = object : LinearLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        viewModel.serviceList.observe(viewLifecycleOwner) { serviceList ->
            serviceAdapter.submitList(serviceList.service_list.toList())
        }

        var lifeAdapter =
            HomeLifeAdapter { jumpType, jumpInfo, track -> openWaimai(jumpType, jumpInfo, track); }

        binding.homeLifeRecycler.apply {
            setNestedScrollingEnabled(false)
            adapter = lifeAdapter
            // Life services are laid out in a two-column vertical staggered grid.
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

        viewModel.lifeServiceList.observe(viewLifecycleOwner) { lifeServiceList ->
            lifeAdapter.submitList(lifeServiceList.service_list.toList())
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }

        // all returns true for an empty map, so an empty status map also counts as idle and hides
        // loading.
        viewModel.requestStatusesReadOnly.observe(viewLifecycleOwner) { statusMap ->
            val allIdle = statusMap.values.all { it != RequestStatus.Loading }
            if (allIdle) {

                if (isInitView) {
                    isInitView = false;
                    initScroll();
                }

                // 所有请求都不是 Loading 状态
                mainModel.hideLoading()
            }
        }

        // Pull-to-refresh only calls showLoading here. The spinner itself follows
        // progressVisibleLive below.
        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.red_500);
            setOnRefreshListener {
                mainModel.showLoading()
            }
        }

        mainModel.progressVisibleLive.observe(viewLifecycleOwner) {

            // Every change is applied 800 ms later. Rapid changes run in posting order, so the
            // last value emitted is the one left on the spinner.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swipeRefresh.isRefreshing = it
            }, 800)


        }


        mainModel.overlayVisibleLive.observe(viewLifecycleOwner) { isVisible ->

            Logger.log("main home 是否获取数据 " + isVisible + " " + mainModel.visibilityMap[R.id.home])

            // Home data is fetched when the overlay becomes visible or the home entry in
            // visibilityMap is not View.VISIBLE. The entry is marked loaded first, so the next emission does
            // not fetch again unless the entry changes.
            if (isVisible == true || mainModel.visibilityMap[R.id.home] != View.VISIBLE) {
                mainModel.markLoaded(R.id.home)
                MainScope().launch(Dispatchers.Main) {
                    viewModel.fetchOnVisible(fragment = this@HomeFragment);
                };
            }

        }
    }

    /**
     * The binding takes the fragment itself as lifecycle owner and gets viewModel as its variable
     * for layout expressions.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        return binding.root
    }

    /**
     * Releases the FetchDaodian singleton that onActivityCreated disabled and fed with filter
     * states.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log("onDestroy home")

        FetchDaodian.getInstance().release();
    }

    /**
     * Runs after layout so that view positions and heights are measured. fixedScrollY is the
     * scroll offset where the tab bar pins, and the list container is resized to fill the space
     * below it. For example, with a swipeRefresh height of 2000, a header height of 900 and a
     * tabBar top of 300, pinnedHeaderHeight is 600 and the container height is 1400.
     */
    private fun initScroll() {
        binding.swipeRefresh.post {
            // Example: with meituandaodianC.top at 500 and meituandaodianFixedContent.top at 100,
            // fixedScrollY becomes 600.
            val searchBarBottom = binding.meituandaodianC.top

            // 获取子页面的顶部位置
            val tabTop = binding.meituandaodianFixedContent.top

            // 计算滚动位置
            fixedScrollY = searchBarBottom + tabTop

            val pinnedHeaderHeight = binding.meituandaodianFilterC.height - binding.meituandaodianFixedContent.top

            binding.homeDaodianRecyclerC.layoutParams.height = binding.swipeRefresh.height - pinnedHeaderHeight

            // fixedScrollY becomes the outer scroll view's maximum scroll. It changes whenever
            // initScroll runs again.
            binding.nestedScroll.setMaxScrollY(fixedScrollY);
        }
    }

    /**
     * Set in closeFilter and cleared, as described there, when the fade ends. While it is true,
     * clicks on other tabs are ignored.
     */
    var filterClosing = false;

    /**
     * The arrow and label of the open tab are reset to the default look straight away. The expand
     * layout fades out and is set to GONE only when the fade ends, and filterClosing is cleared
     * at that point too.
     */
    private fun closeFilter() {

        filterClosing = true;

        lastClickFilterBinding?.apply {

            var icon = filterTypeAllIcon
            icon.setImageResource(R.drawable.ic_down);
            icon.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_700
                    )
                )
            )

            filterTypeAllTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_700))
        }

        lastClickFilterBinding = null

        binding.meituandaodianFixedC?.apply {
            alpha = 1f;
            animate()
                .alpha(0f)
                .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                .setListener(HomeFragmentCollapseListener(this, this@HomeFragment));
        }
    }

    private fun showFilter(
        itemBinding: ItemHomeDaodianFilterBinding, animatorListener: Animator.AnimatorListener
    ) {

        // The previously open tab goes back to the down arrow and text_700. The new tab gets the
        // up arrow and red_500 and becomes lastClickFilterBinding.
        if (lastClickFilterBinding != null) {
            lastClickFilterBinding?.apply {
                var icon = filterTypeAllIcon
                icon.setImageResource(R.drawable.ic_down);
                icon.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_700
                        )
                    )
                )

                filterTypeAllTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_700))
            }
        }

        lastClickFilterBinding = itemBinding;

        itemBinding.apply {
            var icon = filterTypeAllIcon
            icon.setImageResource(R.drawable.ic_up);
            icon.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_500
                    )
                )
            )

            filterTypeAllTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
        }

        // With one target value, ofInt animates scrollY from the view's current value to
        // fixedScrollY over the medium animation time. The passed listener gets the set's start
        // and end callbacks, which is how the "onAnimationEnd" mode can wait for the scroll.
        val animator = ObjectAnimator.ofInt(binding.nestedScroll, "scrollY", fixedScrollY)

        val animatorSet = AnimatorSet()
        animatorSet.duration =
            resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        animatorSet.playTogether(animator)
        animatorSet.addListener(animatorListener)
        animatorSet.start()

    }

    /**
     * Rebuilds the whole chip group on every emission. The corner radius of 4 dp is converted to
     * pixels once and shared by all chips.
     */
    private fun updateFilterView(items: Array<FilterItemData>) {

        val cornerRadiusDp = 4.0f

        val cornerRadiusPx = DisplayUtils.dpToPx(requireContext(), cornerRadiusDp)

        // The first item decides which chip group is rebuilt, so every item in one array has to
        // share a type. An empty array throws at items[0].
        val chipGroup = when (items[0].type) {
            FliterType.FilterPrice -> {
                binding.filterPrice
            }
            FliterType.FilterType -> {
                binding.filterType
            }
            else -> binding.filterPrice
        };

        chipGroup.removeAllViews()

        items.forEach { item ->
            val chip = Chip(requireContext()).apply {

                text = item.data.value
                textAlignment =
                    View.TEXT_ALIGNMENT_CENTER
                setChipMinHeightResource(R.dimen.filter_clip_height)

                // 设置左右padding
                chipStartPadding = 5f // 左侧 padding
                chipEndPadding = 5f

                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    13f
                )

                isCloseIconVisible = false

                setSingleLine()

                // valueOf("END") resolves to TextUtils.TruncateAt.END, so long labels end with an
                // ellipsis.
                ellipsize = TextUtils.TruncateAt.valueOf("END")

                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(cornerRadiusPx.toFloat())
                    .build()

                setShapeAppearanceModel(shapeAppearanceModel)

                // Active items get red_200 with red_500 text, and others get clip_bg with text_200
                // text.
                if (item.active) {
                    setChipBackgroundColorResource(R.color.red_200)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
                } else {
                    setChipBackgroundColorResource(R.color.clip_bg)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.text_200))
                }

                // A click only posts the selection. The chips are redrawn when priceItems or
                // typeItems emit a new array, and the store list refreshes only on submit.
                setOnClickListener {
                    try {
                        when (item.type) {
                            FliterType.FilterPrice -> {
                                viewModel.selectPrice(item.data.id)
                            }
                            FliterType.FilterType -> {
                                viewModel.selectType(item.data.id)
                            }
                            else -> binding
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            };

            chipGroup.addView(chip);
        }
    }

    override fun onStart() {
        super.onStart()

        // Reads a stored city JSON under the "data" group and the key from HomeServiceConfig.
        var localData = Prefs.getString(requireContext(), "data", HomeServiceConfig.getCityInfoKey());

        if(localData != "") {
            try {
                MainScope().launch(Dispatchers.Main) {

                    // The entry is cleared to "" before parsing, so a given stored value is
                    // applied at most once. The outer try covers only launching the coroutine, and
                    // a Gson parse failure inside it is not caught there.
                    Prefs.putString(
                        requireContext(),
                        "data",
                        HomeServiceConfig.getCityInfoKey(),
                        ""
                    );

                    val cityInfo = Gson().fromJson(localData, Home.CityData::class.java)

                    // An equal city does nothing. A different one is posted, and its nav info is
                    // fetched and applied. Only that fetch-and-apply step is inside the inner try.
                    if(viewModel.cityData.value == cityInfo) {

                    } else {
                        viewModel.postCityData(cityInfo)
                        try {
                            val navData = viewModel.fetchNavInfo(requireContext(), cityInfo);
                            viewModel.applyNavs(requireContext(), navData)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
