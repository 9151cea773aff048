/*
 * Drives a user settings screen over HTTP: it loads the settings, toggles privacy and signs the
 * user out, publishing results through LiveData. Each call sends a Fuel request and updates state
 * from its string callback, treating only the response code "10000" as success. The privacy and
 * sign-out flows share one requestStatus stream, so an observer sees whichever finished last.
 * privacyEnabled is written in two places: by fetchSettingData from the server value, and by
 * changePrivacy from the requested value or, on failure, its inverse.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.dialog.DialogManager
import app.util.Logger
import com.pellavio.android.data.JPush
import com.pellavio.android.data.Token
import com.pellavio.android.data.User
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SettingUserViewModel : ViewModel() {

    /**
     * Backing mutable fields; the getters below expose them as read-only LiveData so only this
     * class writes them.
     */
    private val _requestStatus = MutableLiveData<RequestStatus>()
    private val _settingData = MutableLiveData<User.SettingData>()
    private val _privacyEnabled = MutableLiveData<Boolean>()

    val privacyEnabled: LiveData<Boolean> get() = _privacyEnabled
    val requestStatus: LiveData<RequestStatus> get() = _requestStatus
    val settingData: LiveData<User.SettingData> get() = _settingData

    /**
     * Sends the requested privacy state and reports the outcome through requestStatus and
     * privacyEnabled. On any failure privacyEnabled becomes the opposite of status, e.g. asking
     * for true and failing yields false, which reverts a switch the user just flipped.
     */
    fun changePrivacy(status: Boolean) {
        try {
            val headers = mutableMapOf<String, Any>()
            Logger.log(requestStatus.value)
            Logger.log(RequestStatus.PrivacyRunning)
            // Ignores the call while a privacy request is pending, so a second tap before the
            // response sends no second request.
            if(requestStatus.value == RequestStatus.PrivacyRunning) return
            _requestStatus.value = RequestStatus.PrivacyRunning

            val url = "/user/changePrivacy"
            // The server takes the flag as an integer: true is sent as 1, false as 0.
            val params = listOf("status" to if(status) 1 else 0)
            Fuel.post(url, params).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel setting $data")
                        try {
                            // A body that does not parse as User.Response lands in the catch below
                            // and is handled like an error code.
                            val response = Gson().fromJson(data, User.Response::class.java)
                            if (response.code == "10000") {
                                _requestStatus.value = RequestStatus.PrivacySuccess
                                _privacyEnabled.value = status
                            } else {
                                _requestStatus.value = RequestStatus.PrivacyError
                                _privacyEnabled.value = !status
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _requestStatus.value = RequestStatus.PrivacyError
                            _privacyEnabled.value = !status
                        }
                    }
                    is Result.Failure -> {
                        val ex = result.error
                        Logger.log("fuel setting error $ex")
                        _requestStatus.value = RequestStatus.PrivacyError
                        _privacyEnabled.value = !status
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the settings and derives privacyEnabled from them; a network failure, a non-success
     * code or a parse error publishes nothing, so observers keep their previous values.
     */
    fun fetchSettingData() {
        try {
            val headers = mutableMapOf<String, Any>()

            val url = "/user/setting"
            Fuel.get(url).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel setting $data")
                        try {
                            val response = Gson().fromJson(data, User.ResponseSettingData::class.java)
                            if (response.code == "10000") {
                                _settingData.value = response.data
                                // Any privacy value other than the string "0" counts as enabled,
                                // e.g. "1" gives true and "0" gives false.
                                _privacyEnabled.value = response.data.user_info.privacy != "0"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Result.Failure -> {
                        val ex = result.error
                        Logger.log("fuel setting error $ex")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Signs out on the server, then clears local session data; the context is used for that
     * clearing and for the error toast.
     */
    fun loginOut(context: Context) {
        try {
            val headers = mutableMapOf<String, Any>()
            Logger.log(requestStatus.value)
            Logger.log(RequestStatus.PrivacyRunning)

            val url = "/user/signOut"
            Fuel.post(url).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel setting $data")
                        try {
                            val response = Gson().fromJson(data, User.Response::class.java)
                            if (response.code == "10000") {
                                DialogManager.dismissDialog()

                                // Token and push alias are cleared before LoginOutSucess is
                                // posted, so an observer reacting to that status already sees the
                                // signed-out state.
                                MainScope().launch(Dispatchers.Main) {
                                    Token.loginOutOfToken(context)
                                    JPush.clearAlias(context)
                                    _requestStatus.value = RequestStatus.LoginOutSucess
                                    Logger.log("main clearToken 3")
                                }
                            } else {
                                // The server's message is shown to the user, while requestStatus
                                // carries only the error state.
                                _requestStatus.value = RequestStatus.LoginOutError
                                Logger.toast(context, response.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            _requestStatus.value = RequestStatus.LoginOutError
                        }
                    }
                    is Result.Failure -> {
                        val ex = result.error
                        Logger.log("fuel setting error $ex")
                        _requestStatus.value = RequestStatus.LoginOutError
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
