/*
 * Loads one shop's detail each time fetchDetail is called and publishes it through detail. The
 * request carries the caller's detail_params plus the latitude and longitude held by the shared
 * FetchDaodian instance. Network errors and rejected answers show a message through Logger and
 * leave detail as it was.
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
import com.pellavio.android.data.FetchDaodian
import com.pellavio.android.data.Home

/**
 * One shop with its 团 and 券 deals (/daodian/detail), its distance measured from the position the
 * in-store list used.
 */
class DaodianDetailViewModel : ViewModel() {

    /**
     * Gson target for the response envelope; only code, msg and data are read.
     */
    class ResponseDetailData(val code: String, val msg: String, val data: Home.DaodianListData)

    private val detailLiveData = MutableLiveData<Home.DaodianListData>()
    val detail: LiveData<Home.DaodianListData> = detailLiveData

    fun fetchDetail(context: Context, detailParams: String) {
        val fetchDaodian = FetchDaodian.getInstance()
        // lat and lng are read when the call is made, so a position stored later is sent only on
        // the next call.
        val params = listOf("detail_params" to detailParams, "lat" to fetchDaodian.latitude, "lng" to fetchDaodian.longitude)
        Fuel.get("/daodian/detail", params).responseString { result ->
            when (result) {
                is Result.Failure -> Logger.showMessage(context, "网络错误")
                is Result.Success -> {
                    try {
                        val data = Gson().fromJson(result.get(), ResponseDetailData::class.java)
                        // Only code "10000" publishes; any other code shows the server's msg.
                        // setValue is used, so this callback has to run on the main thread.
                        if (data.code == "10000") detailLiveData.value = data.data else Logger.showMessage(context, data.msg)
                    } catch (e: Exception) {
                        // A malformed body is only printed: detail keeps its previous value and
                        // the user sees nothing.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
