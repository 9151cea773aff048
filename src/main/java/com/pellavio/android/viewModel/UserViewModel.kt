/*
 * Loads the Me tab's figures from /user/index into homeData and signals the end of each attempt
 * through result. A guest, detected through Token.isVirtual(), gets the end signal at once and no
 * request is made. An observer of result therefore sees the same 0 whether or not data arrived.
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
import com.pellavio.android.data.Token
import com.pellavio.android.data.User

/**
 * The Me tab's profile, balance and order figures (/user/index). A guest has none to fetch.
 */
class UserViewModel : ViewModel() {

    private val homeData = MutableLiveData<User.HomeData>()
    /**
     * Only ever set to 0; observers react to each emission, not to its value.
     */
    private val result = MutableLiveData<Int>()

    fun getHomeDataLive(): LiveData<User.HomeData> = homeData

    /** 0 once a fetch has ended, whatever its outcome. */
    fun getResultLive(): LiveData<Int> = result

    fun fetchData(context: Context) {
        // Guests send no request, and homeData keeps whatever it held.
        if (Token.isVirtual()) {
            result.value = 0
            return
        }
        Fuel.get("/user/index").responseString { response ->
            when (response) {
                is Result.Success -> {
                    try {
                        val data = Gson().fromJson(response.value, User.ResponseHomeData::class.java)
                        // Only "10000" publishes; any other code shows the server's msg and keeps
                        // the previous data.
                        if (data.code == "10000") {
                            homeData.value = data.data
                        } else {
                            Logger.showMessage(context, data.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is Result.Failure -> Logger.showMessage(context, "网络错误，请稍后再试")
            }
            // Placed after the when, so it runs for success, rejection, parse error and network
            // failure alike.
            result.value = 0
        }
    }
}
