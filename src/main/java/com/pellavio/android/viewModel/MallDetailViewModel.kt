/*
 * Loads a goods item's detail and republishes the three parts of a successful answer through
 * separate LiveData. The raw detailParams string from the last fetchDetail call is kept. When the
 * server accepts a Taobao token, authorizeTaobao runs the same fetch again with it. Rejections and
 * network errors are toasted through Logger; parse errors are only printed.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.dialog.DialogManager
import app.util.Logger
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.pellavio.android.data.Mall
import com.pellavio.android.data.User
import com.pellavio.android.thirdmall.Taobao

/**
 * Holds one goods item's detail: the item, the member upgrade hint and the channel. detailParams
 * is the JSON of Mall.DetailParams the search page passes in.
 */
class MallDetailViewModel : ViewModel() {
    private val mutableChannel = MutableLiveData<String>()
    val channelLive: LiveData<String> = mutableChannel

    private val mutableUpgradeInfo = MutableLiveData<Mall.DetailUpgradeInfo>()
    val upgradeInfoLive: LiveData<Mall.DetailUpgradeInfo> = mutableUpgradeInfo

    private val mutableDetailResult = MutableLiveData<Mall.DetailResult>()
    val detailResult: LiveData<Mall.DetailResult> = mutableDetailResult

    /**
     * Empty until the first fetchDetail call. authorizeTaobao resubmits whatever is stored here,
     * so it refetches the right item only after fetchDetail has run.
     */
    private var detailParams = ""

    fun fetchDetail(context: Context, detailParams: String) {
        // Stored before parsing, so even a string that fails to parse is the one a later
        // authorisation resubmits.
        this.detailParams = detailParams
        try {
            // The outer try covers only this parse and the building of the request; exceptions
            // inside the callback are caught by the inner try.
            val params = Gson().fromJson(detailParams, Mall.DetailParams::class.java)
            Fuel.get(
                "/goods/detail",
                listOf("channel" to params.channel, "detail_params" to params.detail_params)
            ).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        try {
                            val detailRes =
                                Gson().fromJson(result.value, Mall.ResponseDetailResultData::class.java)
                            // The three values are set one after another, so by the time a
                            // detailResult observer runs, channel and upgradeInfo already hold the
                            // new answer.
                            if (detailRes.code == "10000") {
                                mutableChannel.value = detailRes.data.channel
                                mutableUpgradeInfo.value = detailRes.data.upgrade_info
                                mutableDetailResult.value = detailRes.data.detail
                            } else {
                                // Any other code toasts the server's msg and keeps the previous
                                // values.
                                Logger.showToast(context, detailRes.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Result.Failure -> {
                        Logger.showToast(context, "网络错误，请稍后重试")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the Taobao access token (the JSON of Taobao.AccessToken) to the server; once it is
     * stored the detail is fetched again, now as a publisher.
     */
    fun authorizeTaobao(context: Context, token: String) {
        // Parsed outside any try, so a malformed token string throws out of this method before a
        // request is sent.
        val accessToken = Gson().fromJson(token, Taobao.AccessToken::class.java)
        val params = listOf("access_token" to accessToken.access_token, "expire" to accessToken.expire)
        Fuel.post("/user/taobaoAuth", params).responseString { result ->
            DialogManager.dismissDialog()
            when (result) {
                is Result.Success -> {
                    try {
                        val authRes = Gson().fromJson(result.value, User.Response::class.java)
                        // The server's msg is toasted whatever the code is.
                        Logger.showToast(context, authRes.msg)
                        if (authRes.code == "10000") {
                            // Uses the stored detailParams; if fetchDetail has never run, that is
                            // still the initial empty value.
                            fetchDetail(context, detailParams)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is Result.Failure -> {
                    Logger.showToast(context, "网络错误，请稍后重试")
                }
            }
        }
    }
}
