/*
 * Sends a goods share request with a channel and detail params, then publishes the parsed share
 * data through shareData for observers. Fuel delivers the response to the callback asynchronously.
 * A body whose code equals "10000" updates the LiveData. Any other code, a parse error or a
 * network failure only shows a toast on the given context.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.google.gson.Gson
import com.pellavio.android.data.Mall
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class MallShareViewModel : ViewModel() {
    private val mutableShareData = MutableLiveData<Mall.ShareData?>()
    /**
     * Read-only view of the share data. It stays null until a response with the matching code
     * arrives, and becomes null again if that response carries no data.
     */
    val shareData: LiveData<Mall.ShareData?> = mutableShareData

    fun fetchShareDetail(context: Context, shareParam: Mall.ShareParam) {
        try {
            val header = mutableMapOf<String, String>()
            val uri = "/goods/share"
            val params = listOf(
                "channel" to shareParam.channel,
                "detail_params" to shareParam.detail_params
            )
            // The request is only built here. It is sent when responseString registers the
            // callback below.
            val request = Fuel.post(uri, params).header(header)

            request.responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        // This inner try catches malformed JSON and a null parse result, so a bad
                        // body ends in a toast and does not reach the outer catch.
                        try {
                            val gson = Gson()
                            val shareRes =
                                gson.fromJson(json, Mall.ResponseShareData::class.java)
                            if (shareRes.code == "10000") {
                                mutableShareData.value = shareRes.data
                            } else {
                                Logger.showToast(context, shareRes.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.showToast(context, "解析失败,请稍后重试")
                        }
                    }
                    is Result.Failure -> {
                        val err = result.error
                        Logger.showToast(context, "网络错误，请稍后重试")
                    }
                }
            }
        } catch (e: Exception) {
            // The outer catch covers only building and dispatching the request, because errors
            // inside the callback are handled there.
            e.printStackTrace()
        }
    }
}
