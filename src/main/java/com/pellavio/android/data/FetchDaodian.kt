/*
 * Holds location and filter state for shop listings in one shared instance and sends the two POST
 * requests that use it. fetchCityInfo turns a city description into a server city id by bridging
 * Fuel's callback into a suspend call. fetchList blocks the calling thread and builds its body
 * from cityId, latitude, longitude and filter, so those fields must be set before it runs. After
 * release, the next getInstance starts over with default fields.
 */
package com.pellavio.android.data

import android.content.Context
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class FetchDaodian private constructor(){

    companion object {
        private var instance: FetchDaodian? = null
        /**
         * Created lazily on the first call; the same object is returned until release clears it.
         */
        fun getInstance(): FetchDaodian {
            if (instance == null) {
                instance =
                    FetchDaodian()
            }
            return instance!!
        }
    }

    fun release() {
        instance = null
    }


    /**
     * The values -1, 0.0 and 0.0 are what fetchList sends until a caller assigns real ones.
     */
    var cityId=-1
    var latitude=0.0
    var longitude=0.0
    var isDisabled=true
    suspend fun fetchCityInfo(context: Context,cityData:Home.CityData):Home.CityData{
        return suspendCoroutine { continuation ->
            try {
                // The body is built and sent on the IO dispatcher; the coroutine stays suspended
                // until one of the resume calls below runs in Fuel's response callback.
                MainScope().launch(Dispatchers.IO) {

                    val dataJson = JSONObject()
                    dataJson.put("province_name", cityData.province)
                    dataJson.put("city_name", cityData.city_name)
                    dataJson.put("address", cityData.address)
                    dataJson.put("lat", cityData.lat)
                    dataJson.put("lng", cityData.lng)

                    val dataHeaders = mutableMapOf<String, String>()
                    dataHeaders["Content-Type"] = "application/json"
                    Fuel.post("/daodian/getCity")
                        .body(dataJson.toString())
                        .header(dataHeaders)
                        .responseString { result ->
                            when (result) {
                                is Result.Success -> {
                                    val json = result.get()
                                    try {
                                        val response = Gson().fromJson(json, Home.ResponseCityData::class.java)
                                        if (response.code == "10000") {
                                            // The passed object is updated in place and returned,
                                            // so the caller's own CityData also gains the server's
                                            // city id and name.
                                            cityData.city_id = response.data.city.city_id
                                            cityData.city_name = response.data.city.city_name
                                            continuation.resume(cityData)
                                        }else{
                                            // A code other than "10000" surfaces as an exception
                                            // carrying the server's msg.
                                            val err = Exception(response.msg)
                                            continuation.resumeWithException(err)
                                        }
                                    } catch (e: Exception) {
                                        continuation.resumeWithException(Exception("数据解析失败"))
                                        e.printStackTrace()
                                    }
                                }
                                is Result.Failure -> {
                                    val ex = result.getException()
                                    continuation.resumeWithException(ex)
                                }
                            }
                        }
                }
            }catch (e:Exception){
                // This catch covers only starting the coroutine; errors inside the launched block
                // or the callback are handled by the branches above.
                continuation.resumeWithException(e)
                e.printStackTrace()
            }
        }
    }

    var filter= Home.ActiveFilter()
    fun fetchList(pageNo:Int,lastShop:String):Triple<Request, Response, Result<String, FuelError>> {
        val dataJson = JSONObject()
        dataJson.put("city_id", cityId)
        dataJson.put("lat", latitude)
        dataJson.put("lng", longitude)

        dataJson.put("page_no", pageNo)
        dataJson.put("last_shop", lastShop)


        // Each filter option supplies its own JSON key as well as its value, so which fields the
        // body carries depends on the options chosen.
        dataJson.put(filter.cateOption.key, filter.cateOption.value)
        dataJson.put(filter.cateMainOption.key, filter.cateMainOption.value)
        dataJson.put(filter.nearOption.key, filter.nearOption.value)
        dataJson.put(filter.smartOption.key, filter.smartOption.value)
        val filterJson = JSONObject()
        filterJson.put("type", filter.filterTypeOption.value)
        filterJson.put("price", filter.filterPriceOption.value)
        dataJson.put("filter", filterJson)


        val dataHeaders = mutableMapOf<String, String>()
        dataHeaders["Content-Type"] = "application/json"
        // With no handler, responseString returns the request, response and Result together as a
        // Triple, and a failure arrives inside the Result rather than being thrown.
        return Fuel.post("/daodian/list")
            .header(dataHeaders)
            .body(dataJson.toString())
            .responseString()
    }

}
