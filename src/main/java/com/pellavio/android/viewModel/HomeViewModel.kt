/*
 * Backs the Home screen: it loads the index page, the takeout and life service lists, the user's
 * city and the shop list's filter options, and exposes each result through its own LiveData.
 * initDaodianData is the main path for the shop list. It resolves a city, fetches the navigation
 * options for that city, builds the filter tab items and an ActiveFilter in applyNavs, and then
 * invalidates the paged data source so the list reloads with the new filter. The select methods
 * update the shared ActiveFilter and move the active mark inside one item array through
 * markSelected. Progress for every request is collected under string keys in one status map.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.api.HomeServiceConfig
import app.filter.FilterData
import app.filter.FilterItemData
import app.util.Logger
import app.util.Prefs
import com.google.gson.Gson
import com.pellavio.android.adapter.FliterType
import com.pellavio.android.data.DataSourceDaodian
import com.pellavio.android.data.DataSourceDaodianFactory
import com.pellavio.android.data.FetchDaodian
import com.pellavio.android.data.Home
import com.pellavio.android.libs.Devices
import com.pellavio.android.ui.HomeFragment
import com.pellavio.android.ui.launchDataLoads
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : ViewModel() {
    /**
     * Shared singleton that holds the city, coordinates, active filter and enabled flag for the
     * shop list. fetchNavInfo, initDaodianData and applyNavs write to it.
     */
    private val fetchDaodian: FetchDaodian = FetchDaodian.getInstance()
    /**
     * Follows whichever data source the factory created most recently, so after an invalidate it
     * reports the new source's status instead of the old one's.
     */
    var loadStatus: LiveData<RequestStatus>
    /**
     * Set by applyNavs and read by selectNearMain. selectNearMain uses `!!` on it, so it fails if
     * applyNavs has not run yet.
     */
    private var navRegionsData: Home.NavRegionsData? = null


    /**
     * Creates a fresh DataSourceDaodian on each invalidation. It exposes the newest source as
     * `current` and publishes the sources through `daodianSource`.
     */
    private val factory: DataSourceDaodianFactory = DataSourceDaodianFactory()


    /**
     * Keys used in this class are "nav", "daodian", "index", "take" and "life". The map is mutated
     * in place and then re-posted as a whole by putRequestStatus.
     */
    private val requestStatuses = mutableMapOf<String, RequestStatus>()
    private val requestStatusesLiveData = MutableLiveData<Map<String, RequestStatus>>()
    val requestStatusesReadOnly: LiveData<Map<String, RequestStatus>> =
            requestStatusesLiveData
    private val errorMessageLiveData = MutableLiveData<String>()
    private val homeDataLiveData = MutableLiveData<Home.Data>()
    private val homeDataReadOnly: LiveData<Home.Data> = homeDataLiveData

    private val serviceListLiveData = MutableLiveData<Home.ServiceList>()
    private val serviceListReadOnly: LiveData<Home.ServiceList> = serviceListLiveData

    private val lifeServiceListLiveData = MutableLiveData<Home.LifeServiceList>()
    private val lifeServiceListReadOnly: LiveData<Home.LifeServiceList> = lifeServiceListLiveData

    private val cityDataLiveData = MutableLiveData<Home.CityData>()
    private val cityDataReadOnly: LiveData<Home.CityData> = cityDataLiveData
    private val filterStateLiveData = MutableLiveData<Home.ActiveFilter>()
    private val filterStateReadOnly: LiveData<Home.ActiveFilter> = filterStateLiveData


    private val filterTabsLiveData: MutableLiveData<List<FilterData>> =
            MutableLiveData()
    private val filterTabsReadOnly: LiveData<List<FilterData>> = filterTabsLiveData


    /**
     * Paging 2 `toLiveData` with a page size of 1. The factory builds the sources, and
     * refreshDaodianList triggers a reload.
     */
    private val pagedDaodianList: LiveData<PagedList<Home.DaodianListData>> =
            factory.toLiveData(1)

    init {
        // switchMap drops the status LiveData of the previous source when a new source arrives.
        this.loadStatus = Transformations.switchMap(
                factory
                        .daodianSource, ::requestStatusOf)
    }

    private fun requestStatusOf(daodian: DataSourceDaodian): LiveData<RequestStatus> {
        return daodian.status
    }


    private val categoryItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val categoryItemsReadOnly: LiveData<Array<FilterItemData>> = categoryItemsLiveData
    private val mainCategoryItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val mainCategoryItemsReadOnly: LiveData<Array<FilterItemData>> = mainCategoryItemsLiveData

    private val sortItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val sortItemsReadOnly: LiveData<Array<FilterItemData>> = sortItemsLiveData

    private val nearItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val nearItemsReadOnly: LiveData<Array<FilterItemData>> = nearItemsLiveData
    private val nearMainItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val nearMainItemsReadOnly: LiveData<Array<FilterItemData>> = nearMainItemsLiveData

    private val priceItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val priceItemsReadOnly: LiveData<Array<FilterItemData>> = priceItemsLiveData
    private val typeItemsLiveData = MutableLiveData<Array<FilterItemData>>()
    private val typeItemsReadOnly: LiveData<Array<FilterItemData>> = typeItemsLiveData

    val errorMessage: LiveData<String> get() = errorMessageLiveData

    val homeData: LiveData<Home.Data> get() = homeDataReadOnly

    val serviceList: LiveData<Home.ServiceList> get() = serviceListReadOnly

    val lifeServiceList: LiveData<Home.LifeServiceList> get() = lifeServiceListReadOnly

    val cityData: LiveData<Home.CityData> get() = cityDataReadOnly

    val filterTabs: LiveData<List<FilterData>> get() = filterTabsReadOnly

    /**
     * Wraps a coroutine launched on the IO dispatcher in suspendCoroutine and returns the city the
     * app should use. A city with a positive id that was not set by geolocation is returned
     * unchanged. Otherwise it tries a GPS lookup on the main thread, copies any found address onto
     * the city object, resolves the city through the shared fetch service, posts the result to
     * cityData and resumes with it. Errors from that last call resume the caller with the
     * exception.
     */
    private suspend fun fetchCityInfo(context: Context): Home.CityData =
            suspendCoroutine { continuation ->
                try {
                    MainScope().launch(Dispatchers.IO) {

                        // When cityData already holds a value, this is that same object. The GPS
                        // fields written below therefore change the instance that observers
                        // already hold.
                        val cityData =  cityDataLiveData.value
                            ?: Home.CityData()
                        // 已有城市且不是定位得到的,直接返回原来的数据
                        if ( cityData.city_id > 0 && !cityData.is_geo) {
                            continuation.resume(cityData)
                            return@launch
                        }

                        // The GPS lookup runs on the main dispatcher. If no address is found, the
                        // city keeps its previous fields and is still sent to the service.
                        withContext(Dispatchers.Main) {
                            Logger.log("GPS cityData $cityData")
                            val address = Devices.getLocationGPS(context)
                            Logger.log("GPS sys " + address?.latitude + " " + address?.longitude)
                            if (address != null) {
                                cityData.province = address.adminArea
                                cityData.city_name = address.locality
                                cityData.address = address.getAddressLine(0)
                                cityData.is_geo = true
                                cityData.lat = address.latitude
                                cityData.lng = address.longitude
                            }
                            Logger.log("GPS cityData 2 $cityData")
                        }
                        Logger.log("GPS cityData 3 $cityData")


                        try {
                            // The service result is posted as the new city before the caller
                            // resumes, so cityData observers get it whether or not the caller uses
                            // the return value.
                            val result = fetchDaodian.fetchCityInfo(context, cityData)
                                    .also { postCityData(it) }
                            continuation.resume(result)
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                    e.printStackTrace()
                }
            }


    /**
     * Performs the navigation request through Fuel's callback API and turns the callback into a
     * suspend result. It resumes with the navs on code "10000", with the server's msg for any
     * other code, and with a fixed message on parse or network failure.
     */
    suspend fun fetchNavInfo(context: Context, cityData: Home.CityData): Home.NavsData =
            suspendCoroutine { continuation ->
                try {
                    // These values are stored before the request is sent, even if the request
                    // later fails. initDaodianData compares this stored cityId with the next
                    // resolved city to decide whether to skip the navigation request.
                    fetchDaodian.cityId = cityData.city_id
                    fetchDaodian.latitude = cityData.lat
                    fetchDaodian.longitude = cityData.lng


                    Logger.log("IndexBar ${fetchDaodian.cityId}")
                    // is_geo is sent as 1 or 0 rather than as a boolean.
                    Fuel.get("/daodian/navs", listOf("city_id" to cityData.city_id, "is_geo" to if(cityData.is_geo) 1 else 0 ))
                    .responseString { result ->
                        when (result) {
                            is Result.Success -> {
                                try {
                                    val body = result.component1()
                                    val data =
                                            Gson().fromJson(
                                                    body!!,
                                                    Home.ResponseNavData::class.java
                                            )

                                    if (data.code == "10000") {
                                        continuation.resume(data.data.navs)
                                    } else {
                                        continuation.resumeWithException(Exception(data.msg))
                                    }
                                } catch (e: Exception) {
                                    continuation.resumeWithException(Exception("解析失败,请稍后重试"))
                                    e.printStackTrace()
                                }
                            }
                            is Result.Failure -> {
                                val error = result.component2()
                                continuation.resumeWithException(Exception("网络错误"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    continuation.resumeWithException(e)
                }
            }

    /** Starts the Home tab's data loads; HomeFragment calls it when the tab shows or refreshes. */
    fun fetchOnVisible(fragment: HomeFragment) {
        fragment.launchDataLoads(viewModelScope)
    }

    fun postFilterTabs(list: List<FilterData>) {
        filterTabsLiveData.postValue(list)
    }

    fun postCityData(cityData: Home.CityData) {
        cityDataLiveData.postValue(cityData)
    }

    /**
     * Stores the chosen id in the shared ActiveFilter and moves the active mark in the category
     * items. It throws if the filter has not been built by applyNavs. The call to setValue means
     * it must run on the main thread.
     */
    fun selectCategory(id: Int) {
        Logger.log("cate $id")
        val data = filterStateLiveData.value!!
        data.cateOption.id = id
        // The ActiveFilter is mutated in place, so LiveData sees no new object. Assigning the same
        // value back is what notifies observers.
        filterStateLiveData.value = filterStateLiveData.value

        // Category items come from a separate fetchCategories call and may not exist yet. In that
        // case only the filter state changes. Unlike this method, the other select methods below
        // do not check for null and throw instead.
        if(categoryItemsLiveData.value == null) return

        val items = markSelected(id, categoryItemsLiveData.value!!.toMutableList())
        categoryItemsLiveData.postValue(
             items
                .toTypedArray()
        )
    }
    fun selectMainCategory(id: Int) {
        Logger.log("cateMain $id")
        val data = filterStateLiveData.value!!
        data.cateMainOption.id = id
        filterStateLiveData.value = filterStateLiveData.value

        val items =
                markSelected(id, mainCategoryItemsLiveData.value!!.toMutableList())
        mainCategoryItemsLiveData.postValue(
                items.toTypedArray()
        )
    }

    fun selectNear(id: Int) {
        val data = filterStateLiveData.value!!
        data.nearOption.id = id
        filterStateLiveData.value = filterStateLiveData.value
        if (nearItemsLiveData.value == null) return
        nearItemsLiveData.postValue(
                markSelected(id, nearItemsLiveData.value!!.toMutableList()).toTypedArray()
        )
    }

    /**
     * mainId is a region's index in navRegionsData.list, because applyNavs gives each NearMain
     * item its region index as id. After marking the main item, this rebuilds the near items from
     * that region's list and keeps the currently chosen nearOption id active.
     */
    fun selectNearMain(mainId: Int) {
        val data = filterStateLiveData.value!!
        data.nearMainOption.id = mainId
        filterStateLiveData.value = filterStateLiveData.value
        nearMainItemsLiveData.postValue(
                markSelected(mainId, nearMainItemsLiveData.value!!.toMutableList()).toTypedArray()
        )
        val regions = navRegionsData!!

        // Regions are matched by position, not by any id field. A mainId outside the list's range
        // changes no near items.
        regions.list.forEachIndexed {i, region ->
            if(i == mainId) {
                Logger.log("${region.name} ${region.list.last()}")
                filterStateLiveData.value?.nearOption?.let {
                    val nearItems = ArrayList<FilterItemData>()
                    region.list.forEachIndexed { index, navNormalItem ->
                        val  isActive = navNormalItem.id == it.id
                        val filterItemData = FilterItemData(
                                FliterType.Near,
                                isActive,
                                navNormalItem
                        )
                        nearItems.add(filterItemData)
                    }

                    // The items are already built with isActive from the same id. markSelected
                    // then re-marks them, so exactly one item is active when the id is present.
                    nearItemsLiveData.postValue(
                            markSelected(it.id, nearItems).toTypedArray()
                    )

                }
            }

        }
    }

    fun selectPrice(id: Int) {
        val data = filterStateLiveData.value!!
        data.filterPriceOption.id = id
        filterStateLiveData.value = filterStateLiveData.value
        priceItemsLiveData.postValue(
             markSelected(id, priceItemsLiveData.value!!.toMutableList()).toTypedArray()
        )
    }

    fun selectSort(id: Int) {
        val data = filterStateLiveData.value!!
        data.smartOption.id = id
        filterStateLiveData.value = filterStateLiveData.value

        sortItemsLiveData.postValue(
             markSelected(id, sortItemsLiveData.value!!.toMutableList()).toTypedArray()
        )
    }

    fun selectType(id: Int) {
        val data = filterStateLiveData.value!!
        data.filterTypeOption.id = id
        filterStateLiveData.value = filterStateLiveData.value

        typeItemsLiveData.postValue(
             markSelected(id, typeItemsLiveData.value!!.toMutableList()).toTypedArray()
        )
    }

    /**
     * Moves the active flag onto the item whose data id matches. For example, with ids [3, 5, 7],
     * the active item at index 0 and id 7: the item at index 0 is replaced by an inactive copy and
     * the item at index 2 by an active copy. If no id matches, the old active item is still
     * cleared, leaving none active. If several items are active, only the last one is cleared. If
     * several share the id, the last of them is activated.
     */
    private fun markSelected(id: Int, items: MutableList<FilterItemData>): MutableList<FilterItemData> {
        var foundActive = -1
        var foundSelected = -1

        items.forEachIndexed { index, filterItemData ->
            if (filterItemData.data.id == id) foundSelected = index

            if (filterItemData.active) foundActive = index
        }

        if (foundActive > -1) {
            // copy() makes a new element, so the objects inside the array that was posted earlier
            // keep their old flags. The list from toMutableList still shares those objects with
            // that array.
            val filterItemData = items[foundActive].copy()
            filterItemData.active = false
            items.removeAt(foundActive)
            items.add(foundActive, filterItemData)
        }


        if (foundSelected > -1) {
            val filterItemData = items[foundSelected].copy()
            filterItemData.active = true
            items.removeAt(foundSelected)
            items.add(foundSelected, filterItemData)
        }

        return items
    }


    /**
     * Loads the shop list's setup on a new IO coroutine and tracks it under the "nav" status key.
     * If resolving the city fails, it falls back to the last posted city, or to a blank city with
     * id 0. The "nav" status ends as Complete on both the early-return path and the normal path,
     * including when the navigation request fails, because that exception is only printed.
     */
    fun initDaodianData(context: Context) {
        MainScope().launch(Dispatchers.IO) {
            putRequestStatus("nav", RequestStatus.Loading)
            lateinit var cityData: Home.CityData
            try {
               cityData = fetchCityInfo(context)
                Logger.log("cityData $cityData ${cityData.city_id} ${cityData.city_name}")
            } catch (e: Exception) {
                // On the fallback path the city has no positive id, unless it comes from an
                // earlier cityData value. A blank city therefore never matches the shortcut below.
                cityData =  if(cityDataLiveData.value != null)  {
                    cityDataLiveData.value!!
                } else {
                    Home.CityData(
                            0,
                            "",
                            "",
                            0.0,
                            0.0,
                            "",
                            true
                    )
                }


                e.printStackTrace()
            }

            // When the navigation service already holds this same positive city id and the filter
            // lists are built, only the coordinates are updated and the list is reloaded without
            // another request for the navigation data.
            if (fetchDaodian.cityId>0 && fetchDaodian.cityId  == cityData.city_id && filterStateLiveData.value != null) {
                fetchDaodian.latitude = cityData.lat
                fetchDaodian.longitude = cityData.lng

                refreshDaodianList()
                putRequestStatus("nav", RequestStatus.Complete)
                return@launch
            }
            //builtCategories
            try {
                // If the request fails here, the filters stay unbuilt and the list is not
                // refreshed. Only the status is completed.
                val data = fetchNavInfo(context, cityData)

                // 筛选条件还没初始化时才构建
                if(filterStateLiveData.value == null) applyNavs(context, data)

            } catch (e: Exception) {
                e.printStackTrace()

            }
            putRequestStatus(
                    "nav",
                    RequestStatus.Complete
            )
        }
    }

    /**
     * Turns the navigation response into the complete filter state. It creates an ActiveFilter
     * from the server defaults, posts the item arrays for each filter type, with the default item
     * of each marked active, and posts the four tab labels. It then hands the filter to the shared
     * fetch service, enables it and reloads the list. The calls to postValue let it run off the
     * main thread, as initDaodianData does.
     */
    fun applyNavs(context: Context, navs: Home.NavsData) {
        Logger.log("初始化分类")
        val activeFilter = Home.ActiveFilter()
        activeFilter.cateOption.id = navs.categories.default
        // The sub-category option uses this fixed target name. The main category option takes its
        // target from the server.
        activeFilter.cateOption.target = "cat1_id"
        activeFilter.cateMainOption.id = navs.categories.default
        activeFilter.cateMainOption.target = navs.categories.target

        activeFilter.smartOption.id = navs.sorts.default
        activeFilter.smartOption.target = navs.sorts.target

        activeFilter.nearOption.id = navs.regions.default
        activeFilter.nearOption.target = navs.regions.target

        activeFilter.filterPriceOption.id = navs.filters.default.price
        activeFilter.filterPriceOption.target = navs.filters.target

        activeFilter.filterTypeOption.id = navs.filters.default.type
        activeFilter.filterTypeOption.target = navs.filters.target

        val tabNames = mutableMapOf<FliterType, String>()


        val nears = ArrayList<FilterItemData>()
        navRegionsData = navs.regions
        val nearMains = ArrayList<FilterItemData>()
        var isDefaultCatMain = false
        // Every region's items are built, but only the region that contains the default region id
        // is posted as the near list. Its index becomes nearMainOption.id. If no region contains
        // the default, no near list is posted, no NearMain item is active, and the Near tab lookup
        // below throws.
        navs.regions.list.forEachIndexed { i, region ->
            nears.clear()
            isDefaultCatMain = false
            region.list
                    .forEachIndexed { index, navNormalItem ->
                        val isDefault = navNormalItem.id == navs.regions.default
                        if (isDefault) {
                            tabNames[FliterType.Near] = navNormalItem.value
                            isDefaultCatMain = isDefault
                        }
                        nears.add(
                                FilterItemData(
                                        FliterType.Near,
                                        isDefault,
                                        navNormalItem
                                )
                        )
                    }

            val mainItem = Home.NavNormalItem(i, region.name)
            if(isDefaultCatMain) {
                activeFilter.nearMainOption.id = i
                // toTypedArray copies the list's current elements. That is why the same `nears`
                // list can be cleared and reused for the next region and for the other filter
                // types.
                nearItemsLiveData.postValue(
                    nears.toTypedArray()
                )
            }

            nearMains.add(FilterItemData(
                    FliterType.NearMain,
                    isDefaultCatMain,
                    mainItem
            ))
        }
        nearMainItemsLiveData.postValue(
                nearMains.toTypedArray()
        )


        // Sort items are built the same way, and the default item's value becomes the Smart tab
        // label. Price and type items set no tab label.
        nears.clear()
        navs.sorts.list
                .forEachIndexed { index, navNormalItem ->
                    val isDefault = navNormalItem.id == navs.sorts.default
                    if (isDefault) {
                        tabNames[FliterType.Smart] = navNormalItem.value
                    }
                    nears.add(
                            FilterItemData(
                                    FliterType.Smart,
                                    isDefault,
                                    navNormalItem
                            )
                    )
                }
        sortItemsLiveData.postValue(
             nears.toTypedArray()
        )

        nears.clear()
        navs.filters.price.list
                .forEachIndexed { index, navNormalItem ->
                    val isDefault = navNormalItem.id == navs.filters.default.price
                    nears.add(
                            FilterItemData(
                                    FliterType.FilterPrice,
                                    isDefault,
                                    navNormalItem
                            )
                    )
                }
        priceItemsLiveData.postValue(
             nears.toTypedArray()
        )


        nears.clear()
        navs.filters.type.list
                .forEachIndexed { index, navNormalItem ->
                    val isDefault = navNormalItem.id == navs.filters.default.type
                    nears.add(
                            FilterItemData(
                                    FliterType.FilterType,
                                    isDefault,
                                    navNormalItem
                            )
                    )
                }

        typeItemsLiveData.postValue(
             nears.toTypedArray()
        )
        // The Type tab has a fixed label, not one taken from the default category.
        tabNames[FliterType.Type] = "全部分类"
        nears.clear()
        navs.categories.list
                .forEachIndexed { index, navNormalItem ->
                    val isDefault = navNormalItem.id == navs.categories.default


                    nears.add(
                            FilterItemData(
                                    FliterType.TypeMain,
                                    isDefault,
                                    navNormalItem
                            )
                    )
                }
        mainCategoryItemsLiveData.postValue(
               nears.toTypedArray()
        )


        // The order of this list is the order of the tabs. The `!!` lookups require the defaults
        // for regions and sorts to match an item, or this throws before any filter state is
        // posted.
        val tabs = listOf(
                FilterData(
                        FliterType.Type,
                        tabNames[FliterType.Type]!!
                ),
                FilterData(
                        FliterType.Near,
                        tabNames[FliterType.Near]!!
                ),
                FilterData(
                        FliterType.Smart,
                        tabNames[FliterType.Smart]!!
                ),
                FilterData(
                        FliterType.Filter,
                        "筛选"
                )
        )

        postFilterTabs(tabs)
        filterStateLiveData.postValue(activeFilter)
        // The filter is handed over and the service enabled before refreshDaodianList, so the
        // reload starts with this filter in place.
        fetchDaodian.filter = activeFilter
        fetchDaodian.isDisabled = false
        refreshDaodianList()
    }

    /**
     * Builds sub-category items from a fetchCategories response with none active. It then marks
     * the one whose id equals the current cateOption id. It throws if the filter state is still
     * null.
     */
    fun applyCategories(data: Array<Home.NavNormalItem>) {
        Logger.log("cate init ")
        val categories = ArrayList<FilterItemData>()
        data
                .forEachIndexed { index, navNormalItem ->
                    val isDefault = false


                    categories.add(
                            FilterItemData(
                                    FliterType.Type,
                                    isDefault,
                                    navNormalItem
                            )
                    )
                }



        val id = filterStateLiveData.value!!.cateOption.id
        val items = markSelected(id, categories)
        categoryItemsLiveData.postValue( 
                      items.toTypedArray()
        )

    }

    fun refreshDaodianList() {
        putRequestStatus("daodian", RequestStatus.Loading)
        // Invalidating the newest data source makes the paged LiveData create a new one through
        // the factory and load from the first page. Before the first source is created, nothing is
        // invalidated and only the status changes.
        factory.current?.invalidate()
    }


    fun getPagedDaodianListData(): LiveData<PagedList<Home.DaodianListData>> {
        return pagedDaodianList
    }

    /**
     * Posts the same mutable map instance every time. Observers therefore read the latest status
     * of every key, not a snapshot for this one change.
     */
    fun putRequestStatus(
        key: String,
        status: RequestStatus
    ) {
        requestStatuses[key] = status
        requestStatusesLiveData.postValue(requestStatuses)
    }

    val categoryItems: LiveData<Array<FilterItemData>> get() = categoryItemsReadOnly
    val mainCategoryItems: LiveData<Array<FilterItemData>> get() = mainCategoryItemsReadOnly

    val nearItems: LiveData<Array<FilterItemData>> get() = nearItemsReadOnly
    val nearMainItems: LiveData<Array<FilterItemData>> get() = nearMainItemsReadOnly

    val priceItems: LiveData<Array<FilterItemData>> get() = priceItemsReadOnly

    fun getFilterState(): LiveData<Home.ActiveFilter> {
        return filterStateReadOnly
    }

    val sortItems: LiveData<Array<FilterItemData>> get() = sortItemsLiveData

    val typeItems: LiveData<Array<FilterItemData>> get() = typeItemsReadOnly

    /**
     * Requests sub-categories for a top-level category in the current city. On success with code
     * "10000" it passes them to applyCategories. Network failures and other codes are shown to the
     * user through the given context, and parse errors are only printed.
     */
    fun fetchCategories(
            context: Context,
            catId: Int
    ) {
        val id = cityDataLiveData.value?.city_id
        Fuel.get("/daodian/categories", listOf("cat0_id" to catId, "city_id" to id)).responseString { result ->
            when (result) {
                is Result.Failure -> {
                    val ex = result.getException()
                    Logger.showMessage(context, "网络错误")
                }
                is Result.Success -> {
                    try {
                        val body = result.get()
                        val data = Gson().fromJson(
                                body,
                                Home.ResponseCateSubData::class.java
                        )

                        if (data.code == "10000") {
                            applyCategories(data.data.list)
                        } else {
                            Logger.showMessage(context, data.msg)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                }
            }
        }
    }


    /**
     * Loads the index page data under the "index" status key. Errors go to errorMessage: a fixed
     * message on network failure, or the server's msg for a code other than "10000".
     */
    fun fetchIndexData() {
        putRequestStatus("index", RequestStatus.Loading)
        Fuel.get("/index/index").responseString { result ->
            when (result) {
                is Result.Failure -> {
                    val message = result.getException().message
                    Logger.log(message)
                    errorMessageLiveData.postValue("网络错误")
                    putRequestStatus("index", RequestStatus.Complete)
                }
                is Result.Success -> {
                    val body = result.component1()
                    // The status is marked Complete before parsing. A body that fails to parse is
                    // only printed, so the request appears finished without any new homeData.
                    putRequestStatus("index", RequestStatus.Complete)
                    try {
                        val data = Gson().fromJson(
                                body!!,
                                Home.ResponseData::class.java
                        )
                        if (data.code == "10000") {
                            homeDataLiveData.postValue(data.data)
                        } else {
                            errorMessageLiveData.postValue(data.msg)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }



                }


            }


        }
    }


    /**
     * First posts the last cached successful response so the list can show before the network
     * answers, then requests a fresh list. Installed app names are sent as one comma-joined
     * parameter. A fresh response with code "10000" is posted and replaces the cache. Exceptions
     * thrown before the callback is registered mark the "take" status Complete.
     */
    fun fetchTakeData(context: Context) {
        try {


            // The cache is looked up under the key from HomeServiceConfig. A cached body whose
            // code is not "10000", or that fails to parse, is skipped without posting anything.
            val data = Prefs.getString(context, "data", HomeServiceConfig.getTakeoutServicesKey())
            if (data.length > 0) {
                try {
                    val responseData = Gson().fromJson(data,
                            Home.ResponseTakeData::class.java)
                    if (responseData.code == "10000") {
                        serviceListLiveData.postValue(responseData.data)
                    }}
                    catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            putRequestStatus("take", RequestStatus.Loading)
            Fuel.get("/index/takeOutServiceList",
            listOf("ins_apps" to Devices.getInstalledApps(context).joinToString(","))
            ).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        val exception = result.getException()
                        putRequestStatus("take", RequestStatus.Complete)
                        Logger.log(exception.message)
                        errorMessageLiveData.postValue("网络错误")
                    }
                    is Result.Success -> {
                        val body = result.component1()
                        putRequestStatus("take", RequestStatus.Complete)
                        try {
                            val data = Gson().fromJson(
                                    body!!,
                                    Home.ResponseTakeData::class.java
                            )
                            if (data.code == "10000") {
                                serviceListLiveData.postValue(data.data)
                                // Only the raw body of a successful response is stored, so the
                                // cache read above meets the same format and code check.
                                Prefs.putString(context, "data", HomeServiceConfig.getTakeoutServicesKey(), body)
                            } else {
                                errorMessageLiveData.postValue(data.msg)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            putRequestStatus("take", RequestStatus.Complete)
            e.printStackTrace()
        }
    }


    /**
     * Follows the same steps as fetchTakeData, using the life-service cache key, endpoint and
     * "life" status key, and posts the result to lifeServiceList.
     */
    fun fetchLifeData(context: Context) {
        try {
            val data = Prefs.getString(context, "data", HomeServiceConfig.getLifeServicesKey())
            if (data.length > 0) {
                try {
                    val responseData = Gson().fromJson(data,
                            Home.ResponseLifeData::class.java)
                    if (responseData.code == "10000") {
                        lifeServiceListLiveData.postValue(responseData.data)
                    }}
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            putRequestStatus("life", RequestStatus.Loading)

            Fuel.get("/index/lifeServiceList",
            listOf("ins_apps" to Devices.getInstalledApps(context).joinToString(","))
            ).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        val exception = result.getException()
                        putRequestStatus("life", RequestStatus.Complete)
                        Logger.log(exception.message)
                        errorMessageLiveData.postValue("网络错误")
                    }
                    is Result.Success -> {
                        val body = result.component1()
                        putRequestStatus("life", RequestStatus.Complete)
                        try {
                            val data = Gson().fromJson(
                                    body!!,
                                    Home.ResponseLifeData::class.java
                            )
                            if (data.code == "10000") {
                                lifeServiceListLiveData.postValue(data.data)
                                Prefs.putString(context, "data", HomeServiceConfig.getLifeServicesKey(), body)
                            } else {
                                errorMessageLiveData.postValue(data.msg)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
        catch (e: Exception) {
            putRequestStatus("life", RequestStatus.Complete)
            e.printStackTrace()
        }
    }
}
