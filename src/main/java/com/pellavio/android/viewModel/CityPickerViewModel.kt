/*
 * Loads the city picker's data with Fuel and exposes it as LiveData. fetchCityList fills hotCities
 * with the hot list as received and cities with the full list sorted by pinyin, and searchCity
 * fills searchResults. Both parse the body with Gson into the response classes here and treat only
 * code "10000" as success. A network failure or another code shows a message, and a parse
 * exception is only printed.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.pellavio.android.data.Home

/**
 * The city picker's hot cities and A-Z list (/daodian/cityList) and its search results
 * (/daodian/searchCity).
 */
class CityPickerViewModel : ViewModel() {

    /**
     * Field names mirror the JSON keys, since Gson maps them by name.
     */
    class CityListData(val hot_list: Array<Home.ListCityItemData>, val list: Array<Home.ListCityItemData>)

    /**
     * data is declared non-null, but Gson can leave it null when the key is missing; reading
     * data.data then throws, and the exception lands in the catch.
     */
    class ResponseCityListData(val code: String, val msg: String, val data: CityListData)

    class CitySearchData(val list: Array<Home.ListCityItemData>)

    class ResponseCitySearchData(val code: String, val msg: String, val data: CitySearchData)

    private val hotCitiesLiveData = MutableLiveData<List<Home.ListCityItemData>>()
    val hotCities: LiveData<List<Home.ListCityItemData>> = hotCitiesLiveData

    private val citiesLiveData = MutableLiveData<List<Home.ListCityItemData>>()

    /** All cities, sorted by their initial so each letter's cities are together. */
    val cities: LiveData<List<Home.ListCityItemData>> = citiesLiveData

    private val searchLiveData = MutableLiveData<List<Home.ListCityItemData>>()

    /** The last search's cities; empty when nothing matched or the search failed. */
    val searchResults: LiveData<List<Home.ListCityItemData>> = searchLiveData

    fun fetchCityList(context: Context) {
        Fuel.get("/daodian/cityList").responseString { result ->
            when (result) {
                is Result.Failure -> Logger.showMessage(context, "网络错误")
                is Result.Success -> {
                    try {
                        val data = Gson().fromJson(result.get(), ResponseCityListData::class.java)
                        // On any other code nothing is posted, so hotCities and cities keep their
                        // previous values.
                        if (data.code == "10000") {
                            hotCitiesLiveData.value = data.data.hot_list.toList()
                            // sortedBy is stable, so cities with equal pinyin keep the server's
                            // order.
                            citiesLiveData.value = data.data.list.sortedBy { it.pinyin }
                        } else {
                            Logger.showMessage(context, data.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun searchCity(context: Context, keyword: String) {
        Fuel.get("/daodian/searchCity", listOf("keyword" to keyword)).responseString { result ->
            var list = listOf<Home.ListCityItemData>()
            when (result) {
                is Result.Failure -> Logger.showMessage(context, "网络错误")
                is Result.Success -> {
                    try {
                        val data = Gson().fromJson(result.get(), ResponseCitySearchData::class.java)
                        if (data.code == "10000") list = data.data.list.toList() else Logger.showMessage(context, data.msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Always answers, so the page's search gate opens again.
            searchLiveData.value = list
        }
    }
}
