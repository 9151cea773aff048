/*
 * Saves a WeChat account name to the server and reports progress through wechatStatus as Running,
 * then Success or Error. Only the response code "10000" counts as success; for any other code the
 * server's message is toasted before Error is set.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.pellavio.android.data.User
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson

class SettingWechatViewModel : ViewModel() {

    private val _wechatStatus = MutableLiveData<SettingWchatRequestStatus>()

    val wechatStatus: LiveData<SettingWchatRequestStatus> get() = _wechatStatus

    /**
     * An empty string returns before any state change, so nothing is sent and wechatStatus stays
     * as it was.
     */
    fun updateWechat(context: Context, wechat:String){
        try {
            if(wechat.isEmpty()) return
            val headers = mutableMapOf<String, Any>()

            // Drops the call while an earlier save is still Running, so repeated taps send at most
            // one request at a time.
            if(wechatStatus.value == SettingWchatRequestStatus.Running) return
            _wechatStatus.value = SettingWchatRequestStatus.Running

            val url = "/user/saveWechatAccount"
            val params = listOf("account" to wechat)
            Fuel.post(url, params).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel setting $data")
                        val response = Gson().fromJson(data, User.Response::class.java)
                        if (response.code == "10000") {
                            _wechatStatus.value = SettingWchatRequestStatus.Success
                        } else {
                            Logger.toast(context,response.msg)
                            _wechatStatus.value = SettingWchatRequestStatus.Error
                        }
                    }
                    is Result.Failure -> {
                        val ex = result.error
                        Logger.log("fuel setting error $ex")
                        // A network failure sets Error without a toast; only server-reported
                        // errors are shown to the user.
                        _wechatStatus.value = SettingWchatRequestStatus.Error
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
