/*
 * Backs the goods search screen with three pieces: banners and hot keywords from the search index
 * endpoint, a keyword history of at most 10 entries stored as JSON in Prefs, and a paged result
 * list from DataSourceSearchFactory. Adding a keyword updates and saves the history, flags
 * searchFinished, sets the keyword on the shared GoodsSearch instance and then invalidates the
 * current data source so paging reloads. loadingData and publisherInfo follow whichever source the
 * factory currently exposes.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import app.api.GoodsSearch
import app.util.Logger
import app.util.Prefs
import com.google.gson.Gson
import com.pellavio.android.data.DataSourceSearchFactory
import com.pellavio.android.data.Mall
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class MallViewModel : ViewModel() {
    private val mutableSearchHistory = MutableLiveData<Array<String>>()
    val searchHistory: LiveData<Array<String>> = mutableSearchHistory

    private val mutableHotList = MutableLiveData<Array<String>>()
    val hotList: LiveData<Array<String>> = mutableHotList

    private val mutableBanners = MutableLiveData<Array<Mall.Banner>>()
    val banners: LiveData<Array<Mall.Banner>> = mutableBanners

    private val mutableSearchFinished = MutableLiveData<Boolean>()
    /**
     * Only ever set to true in this class, so each added keyword produces another emission.
     */
    val searchFinished: LiveData<Boolean> = mutableSearchFinished


    // use paging
    private val searchFactory = DataSourceSearchFactory()

    /**
     * Invalidating the current DataSource makes this LiveData build a fresh source and PagedList.
     * A pageSize of 1 asks for one item per page.
     */
    val mallPagedList = searchFactory.toLiveData(
        pageSize = 1
    )


    /**
     * Each time searchFactory.source emits, switchMap drops the previous source's status and
     * subscribes to the new one, so observers do not stay on a stale source after a reload.
     */
    var loadingData: LiveData<Int> = Transformations.switchMap(searchFactory.source) {
        it.status
    }

    var publisherInfo: LiveData<Mall.DetailPublisherInfo> = Transformations.switchMap(searchFactory.source) {
        it.publisher
    }

    // fetch search data
    fun fetchSearch(context: Context) {
        try {
            val header = mutableMapOf<String, String>()
            val uri = "/goodsSearch/index"
            val request = Fuel.get(uri).header(header)
            request.responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        try {
                            val gson = Gson()
                            val searchRes =
                                gson.fromJson(json, Mall.ResponseSearchData::class.java)

                            if (searchRes.code == "10000") {
                                mutableBanners.value = searchRes.data.banner_list
                                mutableHotList.value = searchRes.data.hot_list
                            } else {
                                Logger.showToast(context, searchRes.msg)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    is Result.Failure -> {
                        val err = result.error
                        Logger.showToast(context, "网络错误，请稍后重试")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // load search history
    fun loadSearchHistory(context: Context) {
        val data = Prefs.getString(context, "search", "search_history")
        val gson = Gson()
        // After clearSearchHistory stores an empty string, Gson returns null for it, so observers
        // can receive null here instead of an empty array.
        mutableSearchHistory.value = gson.fromJson(data, Array<String>::class.java)
    }

    // clear search history
    fun clearSearchHistory(context: Context) {
        Prefs.putString(context, "search", "search_history", "")
        val keywords = emptyArray<String>()
        mutableSearchHistory.value = keywords
    }

    fun removeSearchHistory(context: Context, keyword: String) {
        val array = mutableSearchHistory.value?.toMutableList() ?: mutableListOf()
        // remove drops only the first match, which is enough because addSearchKeyword keeps the
        // history distinct. The list is saved even when the keyword was not present.
        array.remove(keyword)
        mutableSearchHistory.value = array.toTypedArray()
        saveSearchHistory(context, array)
    }

    fun invalidatePagedList() {
        mallPagedList.value?.dataSource?.invalidate()
    }

    // 添加搜索词发送搜索请求
    fun addSearchKeyword(context: Context, keyword: String, updateHistorySort: Boolean) {

        // An empty keyword neither enters the history nor triggers a search.
        if (keyword == "") return

        var array = mutableSearchHistory.value?.toMutableList() ?: mutableListOf()
        // 不在搜索历史数组，添加到开头
        if (!array.contains(keyword)) {
            // Reversing, appending and reversing again puts the keyword at the front. For example,
            // [a, b] with c becomes [b, a], then [b, a, c], then [c, b, a].
            array.reverse()
            array.add(keyword)
            array.reverse()
        }
        // if update history sort - remove current and push to first
        if (updateHistorySort) {
            // With updateHistorySort, an existing keyword moves to the front: [a, b, c] with b
            // becomes [a, c] and then [b, a, c]. Without the flag, an existing keyword keeps its
            // position.
            array = array.filter { it != keyword }.toMutableList()
            array.reverse()
            array.add(keyword)
            array.reverse()
        }

        // remove duplicate values
        array = array.distinct().take(10).toMutableList()

        // save to search history
        mutableSearchHistory.value = array.toTypedArray()
        // Saves the same list that was just published: at most 10 entries, newest first, because
        // take(10) keeps the front of the list and drops the oldest.
        saveSearchHistory(context, array)

        // 发出请求
        mutableSearchFinished.value = true
        // The keyword is set on the GoodsSearch instance before invalidation, so any source
        // created by the reload can already read it.
        GoodsSearch.getInstance().keyword = keyword

        // 重新加载数据
        invalidatePagedList()
    }


    /**
     * Stores the list as a JSON array string under search_history in the "search" prefs, which is
     * the format loadSearchHistory parses back.
     */
    private fun saveSearchHistory(context: Context, keywords: List<String>) {
        val gson = Gson()
        val data = gson.toJson(keywords)
        Prefs.putString(context, "search", "search_history", data)
    }

}
