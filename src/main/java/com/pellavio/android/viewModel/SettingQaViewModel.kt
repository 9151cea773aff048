/*
 * Loads the user question-and-answer list from the questions endpoint and publishes its content
 * array through qaData. The fetch runs asynchronously through Fuel. Only a response with code
 * "10000" updates the data. Other codes are ignored, and parse or network errors are only printed
 * or logged, so the UI gets no message.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.google.gson.Gson
import com.pellavio.android.data.User
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class SettingQaViewModel : ViewModel() {

    private val mutableQaData = MutableLiveData<Array<User.QaData>>()
    val qaData: LiveData<Array<User.QaData>> = mutableQaData

    fun fetchQaData() {
        try {
            val header = mutableMapOf<String, String>()
            val uri = "/user/questions"
            val request = Fuel.get(uri).header(header)
            request.responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        try {
                            val gson = Gson()
                            val qaRes =
                                gson.fromJson(json, User.ResponseQaData::class.java)

                            if (qaRes.code == "10000") {
                                // This is the only path that changes qaData; every other outcome
                                // leaves the previous value in place.
                                mutableQaData.value = qaRes.data.content
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Result.Failure -> {
                        val err = result.error
                        // Failures go only to the log, because this method has no Context to show
                        // a toast with.
                        Logger.logError("fuel setting error $err")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
