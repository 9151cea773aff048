package com.pellavio.android.ui.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.Logger
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import com.pellavio.android.data.Token
import com.pellavio.android.libs.Clipboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The login page's model (login_fragment's variable): trades WeChat's authorisation code for the
 * user's token.
 */
class LoginViewModel : ViewModel() {

    companion object {
        /** The code WeChat answered with; WXEntryActivity sets it, the open login page takes it. */
        val wechatCode = MutableLiveData<String?>()
    }

    private val loggedIn = MutableLiveData<Boolean>()
    /** true once the token is kept, false when the server refused the code. */
    val loggedInLive: LiveData<Boolean> = loggedIn

    fun login(context: Context, code: String) {
        viewModelScope.launch {
            val inviteCode = Clipboard.getInviteCode(context)
            Logger.log("login code $code invite $inviteCode")
            val body = withContext(Dispatchers.IO) {
                // The request runs on the IO dispatcher; parsing and the LiveData writes below run
                // back on viewModelScope's main dispatcher.
                Fuel.post("/user/login", listOf("code" to code, "invite_code" to inviteCode))
                    .responseString().third.component1()
            }
            // A body that cannot be parsed counts as a failed login.
            val response = try {
                Gson().fromJson(body, Token.ResponseTokenData::class.java)
            } catch (e: Exception) {
                null
            }
            val data = response?.data
            // A login needs code "10000" and non-null data. Anything else shows the server's msg
            // or the fallback text and posts false.
            if (response?.code == "10000" && data != null) {
                Token.save(context, data)
                loggedIn.value = true
            } else {
                Logger.toast(context, response?.msg ?: "登录失败，请重试")
                loggedIn.value = false
            }
        }
    }
}
