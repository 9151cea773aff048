/*
 * Runs a goods search screen with two panels: a start panel with search history chips, hot keyword
 * chips and a banner, and a result panel with channel tabs, sort tabs and a result list. The
 * search parameters sort, channel and keyword are kept in the shared GoodsSearch singleton, which
 * the tab and sort handlers write to before calling search(). search() hands the keyword to
 * MallViewModel.addSearchKeyword, and the view model's LiveData (searchFinished, mallPagedList,
 * loadingData, publisherInfo) decide which panel and which results are shown. The binding is
 * created in onCreateView and used by all wiring in onActivityCreated. The status bar colour is
 * pushed in onStart and popped in onStop, and onDestroy clears the GoodsSearch singleton.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.MallBannerAdapter
import com.pellavio.android.adapter.SearchResultListAdapter
import com.pellavio.android.data.Home
import com.pellavio.android.data.Mall
import com.pellavio.android.data.Report
import com.pellavio.android.databinding.ItemSearchSortBinding
import com.pellavio.android.databinding.MallFragmentBinding
import com.pellavio.android.libs.Devices
import app.api.GoodsSearch
import app.util.Logger
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.MallViewModel
import com.pellavio.android.viewModel.StatusBarColor
import app.ui.dialog.DialogManager
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.to.aboomy.pager2banner.IndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MallFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MallFragmentBinding
    private val viewModel: MallViewModel by viewModels()
    private val containerModel: ContainerModel by activityViewModels()
    /**
     * Has the form "<field>_<asc|desc>", for example "default_asc" or "total_sales_desc"; the
     * price sort flips only the suffix by string replacement, and the value is copied into
     * GoodsSearch.sort before each search.
     */
    var sortType = "default_asc"
    /**
     * Last searched keyword. It is kept when the query box is blank, so a blank box repeats the
     * previous keyword; "" counts as "no search shown" in the searchFinished observer and the back
     * callback.
     */
    var searchKeyword = ""
    /**
     * Together with jumpInfo, filled from publisherInfo.jump_data just before pddAuth() runs; the
     * dialog's confirm action reads these fields, not parameters.
     */
    var jumpType = ""
    lateinit var jumpInfo: Home.TakeJumpInfo
    private var pddNeedAuth = false

    /**
     * Shows exactly one of the empty-result placeholder and the result list: true shows the
     * placeholder, false shows the list.
     */
    private fun emptyResult(isShow: Boolean) {
        if (isShow) {
            binding.emptySearch.emptyViewSearch.visibility = View.VISIBLE
            binding.searchResultList.visibility = View.GONE
        } else {
            binding.emptySearch.emptyViewSearch.visibility = View.GONE
            binding.searchResultList.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the sort and keyword both here and in GoodsSearch, and sets the channel to "taobao"
     * to match channel tab 0. It then shows the start panel and sets the placeholder image and
     * title. It must run before the search_data argument is read, or that argument's channel would
     * be overwritten.
     */
    private fun init() {
        sortType = "default_asc" //init search params sort
        searchKeyword = ""
        GoodsSearch.getInstance().sort = sortType
        GoodsSearch.getInstance().channel = "taobao"
        GoodsSearch.getInstance().keyword = ""
        //ui:
        binding.mallSearchMain.visibility = View.VISIBLE
        binding.mallSearchResult.visibility = View.GONE
        binding.emptySearch.image.setImageResource(R.mipmap.empty_img_search)
        binding.emptySearch.title.text = "暂无搜索结果"
    }

    /**
     * Forwards a banner click to Devices.openByJumpType with the banner's own jump type and info.
     */
    private fun openWaimai(jumpType: String, jumpInfo: Home.TakeJumpInfo) {
        Devices.openByJumpType(requireContext(), jumpType, jumpInfo)
    }


    /**
     * The first lambda fills the auth dialog's logo and texts; the second runs on confirm,
     * dismisses the dialog and opens the stored jumpType/jumpInfo target on the main dispatcher.
     * Any exception from opening, including requireContext() once detached, is printed and not
     * rethrown.
     */
    private fun pddAuth() {
        DialogManager.showAuth(
            requireContext(),
            {
                it.authAppLogo.setImageResource(R.mipmap.icon_auth_pdd)
                it.alertTitle.text = "请完成拼多多授权"
                it.alertBtn.text = "前往拼多多授权"
                it.alertStatement.text = "*外卖粉丝团是拼多多官方合作伙伴"
            },
            {
                MainScope().launch(Dispatchers.Main) {
                    DialogManager.dismissDialog()
                    try {
                        Devices.openByJumpType(requireContext(), jumpType, jumpInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Hides the placeholder so stale empty state doesn't show while the new results load.
     * clearFocus closes the keyboard and fires the focus listener, which hides the remove button.
     * History chips pass withHistorySearch = false; every other caller uses the default true.
     */
    private fun search(withHistorySearch: Boolean = true) {
        emptyResult(false)
        // A blank box keeps the previous keyword, so swipe-to-refresh after clearing the box
        // searches the old keyword again.
        if (binding.searchView.query.toString() != "") {
            searchKeyword = binding.searchView.query.toString()
        }
        binding.searchView.clearFocus()
        viewModel.addSearchKeyword(requireActivity(), searchKeyword, withHistorySearch)
    }


    /**
     * Tints the arrow pair of one sort tab: "asc" makes the up arrow red, "desc" makes the down
     * arrow red, "default" makes both grey, and any other string changes nothing. The parameter
     * shadows the fragment's binding field.
     */
    private fun setSortFlag(binding: ItemSearchSortBinding, type: String) {
        when (type) {
            "asc" -> {
                binding.orderUp.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500))
                binding.orderDown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_500))
            }
            "desc" -> {
                binding.orderUp.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_500))
                binding.orderDown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500))
            }
            "default" -> {
                binding.orderUp.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_500))
                binding.orderDown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_500))
            }
        }
    }

    /**
     * Rebuilds all history chips from scratch on each emission. A null or empty array leaves the
     * chip group empty and hides both the title and the clear button.
     */
    private fun updateHistoryChip(searchHistory: Array<String>?) {
        binding.searchHistoryC.removeAllViews()
        binding.searchHistoryTitle.visibility = View.GONE
        binding.searchClearnHistory.visibility = View.GONE
        if (searchHistory != null && searchHistory.isNotEmpty()) {
            binding.searchHistoryTitle.visibility = View.VISIBLE
            binding.searchClearnHistory.visibility = View.VISIBLE
            for (search in searchHistory) {
                val chip = Chip(requireContext())
                chip.apply {
                    text = search
                    setChipBackgroundColorResource(R.color.clip_bg)
                    setChipMinHeightResource(R.dimen.search_clip_height)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.text_200))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    isCloseIconVisible = true
                    setCloseIconSizeResource(R.dimen.search_clip_close_icon_size)
                    setCloseIconTintResource(R.color.text_200)
                    setCloseIconResource(R.drawable.ic_x)
                    closeIconStartPadding = 0f
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    // The close icon removes only this entry, through the view model.
                    setOnCloseIconClickListener {
                        viewModel.removeSearchHistory(requireContext(), search)
                    }
                    // setQuery with submit = false only fills the box; the search is started
                    // directly so that history is not added again.
                    setOnClickListener {
                        binding.searchView.setQuery(search, false)
                        search(withHistorySearch = false)
                    }
                }
                binding.searchHistoryC.addView(chip)
            }
        }
    }

    /**
     * Same rebuild pattern as the history chips, but with no close icon and in red; a tap searches
     * with the default withHistorySearch = true.
     */
    private fun updateHotChip(hotList: Array<String>?) {
        binding.searchHotC.removeAllViews()
        binding.searchHotTitle.visibility = View.GONE
        if (hotList != null && hotList.isNotEmpty()) {
            binding.searchHotTitle.visibility = View.VISIBLE
            for (search in hotList) {
                val chip = Chip(requireContext())
                chip.apply {
                    text = search
                    setChipBackgroundColorResource(R.color.clip_hot_bg)
                    setChipMinHeightResource(R.dimen.search_clip_height)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    isCloseIconVisible = false
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    setOnClickListener {
                        binding.searchView.setQuery(search, false)
                        search()
                    }
                }
                binding.searchHotC.addView(chip)
            }
        }
    }

    /**
     * Sets up all listeners and observers. It relies on onCreateView having already set the
     * binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()

        binding.searchBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.searchButton.setOnClickListener {
            binding.searchView.onActionViewExpanded()
            search()
        }
        // Expands the SearchView so its text field shows at once rather than only an icon.
        binding.searchView.onActionViewExpanded()
        // The remove button is visible only while the box has focus and holds text.
        binding.searchView.setOnQueryTextFocusChangeListener { view, focus ->
            if (focus) {
                if (binding.searchView.query.toString() != "") {
                    binding.searchRemove.visibility = View.VISIBLE
                } else {
                    binding.searchRemove.visibility = View.GONE
                }
            } else {
                binding.searchRemove.visibility = View.GONE
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns true to mark the submit as handled. search() reads the text from the view
            // again rather than from query.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    search()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText == "") {
                    binding.searchRemove.visibility = View.GONE
                } else {
                    binding.searchRemove.visibility = View.VISIBLE
                }
                return true
            }
        })
        // Clearing the text fires onQueryTextChange with "", which hides the button; searchKeyword
        // itself is left as it is.
        binding.searchRemove.setOnClickListener {
            binding.searchView.setQuery("", false)
        }
        binding.searchClearnHistory.setOnClickListener {
            viewModel.clearSearchHistory(requireContext())
        }
        // The observer is attached before the load so that the first history emission is not
        // missed.
        viewModel.searchHistory.observe(viewLifecycleOwner, {
            updateHistoryChip(it)
        })
        viewModel.loadSearchHistory(requireContext())

        viewModel.hotList.observe(viewLifecycleOwner, {
            updateHotChip(it)
        })
        val indicatorView = IndicatorView(requireContext())
            .setIndicatorColor(Color.parseColor("#41000000"))
            .setIndicatorSelectorColor(Color.parseColor("#FFFFFFFF"))
            .setIndicatorStyle(1)
        val mallBannerAdapter = MallBannerAdapter { jumpType, jumpInfo ->
            openWaimai(jumpType, jumpInfo)
        }
        // Each banner emission resubmits the list and reattaches the indicator and adapter to the
        // banner view.
        viewModel.banners.observe(viewLifecycleOwner, {
            mallBannerAdapter.submitList(it.toList())
            binding.searchBannerItem.setIndicator(indicatorView).setAdapter(mallBannerAdapter)
        })
        // The view model is scoped to the fragment, so a recreated view with banners already
        // loaded does not fetch them again.
        if (viewModel.banners.value == null) {
            viewModel.fetchSearch(requireContext())
        }
        var defaultTabPosition = 0
        // An optional JSON argument that starts a search at once. setQuery(..., true) submits
        // through the listener set above, and search() is then called again after the channel is
        // set.
        val searchDataText = arguments?.getString("search_data")
        if (!searchDataText.isNullOrEmpty()) {
            val searchData: Report.SearchData =
                Gson().fromJson(searchDataText, Report.SearchData::class.java)
            binding.searchView.setQuery(searchData.keyword, true)
            // Chooses which channel tab to preselect, for example "jingdong" gives tab 2 and
            // "pinduoduo" gives tab 1; any other channel falls back to tab 0.
            defaultTabPosition = when (searchData.channel) {
                "jingdong" -> {
                    2
                }
                "pinduoduo" -> {
                    1
                }
                else -> {
                    0
                }
            }
            GoodsSearch.getInstance().channel = searchData.channel
            search()
        }
        //sort:
        val searchSortBindings = ArrayList<ItemSearchSortBinding>()
        listOf(
            "综合排序",
            "销量排序",
            "价格排序"
        ).forEachIndexed { position, text ->
            val tab = binding.searchOrderC.newTab()
            val searchSortBinding = ItemSearchSortBinding.inflate(LayoutInflater.from(requireContext()))
            searchSortBinding.apply {
                orderTitle.text = text
                // Only the price tab shows arrows. The first two hide the arrow container, and the
                // first tab's title starts selected.
                if (position < 2) {
                    if (position == 0) {
                        orderTitle.isSelected = true
                    }
                    orderTypeContainer.visibility = View.GONE
                }
                setSortFlag(this, "default")
                // The price tab's custom view takes the click itself, so it selects its tab by
                // hand and then flips the direction.
                if (position == 2) {
                    root.tag = position
                    root.setOnClickListener {
                        binding.searchOrderC.getTabAt(it.tag as Int)?.let { tab ->
                            if (!tab.isSelected)
                                tab.select()
                        }
                        searchSortBindings.forEach {
                            setSortFlag(it, "default")
                        }
                        // Example: tapping price from another tab first calls select(), and
                        // onTabSelected sets "price_asc"; this check then turns it into
                        // "price_desc" with the down arrow red. A second tap returns it to
                        // "price_asc" with the up arrow red. The check ignores case.
                        if (sortType.contains("asc", true)) {
                            setSortFlag(this, "desc")
                            sortType = sortType.replace("asc", "desc")
                        } else {
                            setSortFlag(this, "asc")
                            sortType = sortType.replace("desc", "asc")
                        }
                        GoodsSearch.getInstance().sort = sortType
                        search()
                    }
                }
            }
            searchSortBindings.add(searchSortBinding)
            tab.customView = searchSortBinding.root
            binding.searchOrderC.addTab(tab)
        }
        //channel:
        listOf(
            "淘宝天猫",
            "拼多多",
            "京东"
        ).forEachIndexed { position, text ->
            val tab = binding.channelTab.newTab()
            tab.text = text
            // Only the tab at defaultTabPosition is added as selected. The listener is registered
            // after all tabs are added, so this preselection does not trigger a search.
            binding.channelTab.addTab(tab, position == defaultTabPosition)
        }
        binding.channelTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Maps the tab position to a channel name, with "taobao" as the fallback, then
                // searches again with the current keyword.
                when (tab!!.position) {
                    0 -> {
                        GoodsSearch.getInstance().channel = "taobao"
                    }
                    1 -> {
                        GoodsSearch.getInstance().channel = "pinduoduo"
                    }
                    2 -> {
                        GoodsSearch.getInstance().channel = "jingdong"
                    }
                    else -> {
                        GoodsSearch.getInstance().channel = "taobao"
                    }
                }
                search()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.searchOrderC.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Sorting by position 0 or 1 searches at once. Position 2 only sets "price_asc"
                // and leaves the arrow update and the search to the price view's click handler.
                when (tab!!.position) {
                    0 -> sortType = "default_asc"
                    1 -> sortType = "total_sales_desc"
                    2 -> sortType = "price_asc"
                }

                if (tab.position < 2) {
                    searchSortBindings.forEach {
                        setSortFlag(it, "default")
                    }
                    Logger.log("mall- onTabSelected $sortType")
                    GoodsSearch.getInstance().sort = sortType
                    search()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // On an item click, the item and the current channel are wrapped in Mall.DetailParams,
        // serialized to JSON and passed to ContainerActivity for the MallDetail screen. Any
        // failure is printed.
        val searchResultListAdapter = SearchResultListAdapter { detailParam ->
            try {
                val detailParams = Mall.DetailParams(detailParam, GoodsSearch.getInstance().channel)
                val intent = Intent(requireActivity(), ContainerActivity::class.java)
                intent.putExtra("SettingName", SettingName.MallDetail)
                intent.putExtra("FragmentKey", "detail_params")
                intent.putExtra("FragmentValue", Gson().toJson(detailParams))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.searchResultList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.searchResultList.adapter = searchResultListAdapter
        // Status 0 shows the refresh spinner; any other value hides it.
        viewModel.loadingData.observe(viewLifecycleOwner, { status ->
            binding.swipeRefresh.isRefreshing = status == 0
        })

        viewModel.publisherInfo.observe(viewLifecycleOwner, {
            // The jump target is stored and the auth dialog shown only for a non-publisher whose
            // response carries jump_data.
            if (!it.is_publisher) {
                if (it.jump_data != null) {
                    pddNeedAuth = true
                    jumpType = it.jump_data.jump_type
                    jumpInfo = it.jump_data.jump_info
                    pddAuth()
                }
            }
        })
        binding.swipeRefresh.setColorSchemeResources(R.color.red_500)
        binding.swipeRefresh.setOnRefreshListener {
            search()
        }
        viewModel.searchFinished.observe(viewLifecycleOwner, {
            // The result panel shows only when a search has finished and a keyword is set; in
            // every other case the start panel shows.
            if (it && searchKeyword != "") {
                binding.mallSearchMain.visibility = View.GONE
                binding.mallSearchResult.visibility = View.VISIBLE
            } else {
                binding.mallSearchMain.visibility = View.VISIBLE
                binding.mallSearchResult.visibility = View.GONE
            }
        })
        viewModel.mallPagedList.observe(viewLifecycleOwner, {
            // A list of size 0 shows the placeholder instead of the list.
            emptyResult(it.size == 0)
            searchResultListAdapter.submitList(it)
        })
        // The callback is registered enabled; without a keyword it disables itself and passes the
        // back press on.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            Logger.log("Fragment back pressed invoked")
            requireActivity().supportFragmentManager.findFragmentByTag(SettingName.Mall.name)
            Logger.log("searchKeyword $searchKeyword")
            Logger.log("isEnabled $isEnabled")
            // With a keyword set, back clears it and the box and returns to the start panel,
            // consuming the press.
            if (searchKeyword != "") {
                searchKeyword = ""
                binding.searchView.setQuery(searchKeyword, false)
                binding.mallSearchMain.visibility = View.VISIBLE
                binding.mallSearchResult.visibility = View.GONE
            } else if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner is set so that LiveData bound in the layout updates with this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared search parameters that this fragment wrote into GoodsSearch.
        GoodsSearch.getInstance().clearInstance()
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume")
    }

    override fun onStart() {
        super.onStart()
        // Stacks a gray status bar on the container activity while this fragment is started.
        containerModel.pushStatusBarColor(StatusBarColor.Gray)
    }

    override fun onStop() {
        super.onStop()
        // Pops the gray colour pushed in onStart.
        containerModel.restoreStatusBarColor()
    }
}
