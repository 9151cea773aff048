/*
 * Manages push reminder settings. fetchRemindData loads the current settings into remindData.
 * updateRemind posts one changed reminder and, on a matching response, writes it into the loaded
 * data in place. The stored RemindData has an am slot and a pm slot, and updateRemind relies on
 * fetchRemindData having filled remindData first. Both calls run asynchronously through Fuel and
 * show server messages as toasts on the given context.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.google.gson.Gson
import com.pellavio.android.data.User
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class SettingRemindViewModel : ViewModel() {

    /**
     * Holds a single RemindData object, which updateRemind mutates and posts again rather than
     * replacing.
     */
    private val mutableRemindData = MutableLiveData<User.RemindData>()
    val remindData: LiveData<User.RemindData> = mutableRemindData

    fun fetchRemindData(context: Context) {
        try {
            val header = mutableMapOf<String, String>()
            val uri = "/user/getPushInfo"
            val request = Fuel.get(uri).header(header)
            request.responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        try {
                            val gson = Gson()
                            val remindRes =
                                gson.fromJson(json, User.ResponseRemindData::class.java)

                            // A parse failure or null body falls into the catch below, which
                            // leaves remindData unchanged and shows no message.
                            if (remindRes.code == "10000") {
                                mutableRemindData.value = remindRes.data.data
                            } else {
                                Logger.showToast(context, remindRes.msg)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    is Result.Failure -> {
                        val err = result.error
                        Logger.logError("fuel setting error $err")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // update remind
    fun updateRemind(context: Context, remind: User.Remind) {
        try {
            val header = mutableMapOf<String, String>()
            val uri = "/user/changePushStatus"
            // All four fields of the reminder are sent as form parameters, so the request carries
            // the full setting for that type.
            val params = listOf(
                "type" to remind.type,
                "is_send" to remind.is_send,
                "push_time" to remind.push_time,
                "push_cycle" to remind.push_cycle
            )
            val request = Fuel.post(uri, params).header(header)
            request.responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        try {
                            val gson = Gson()
                            val remindRes =
                                gson.fromJson(json, User.ResponseRemindData::class.java)
                            if (remindRes.code == "10000") {
                                // got data
                                val oldData = mutableRemindData.value
                                // A reminder whose type matches the current am entry replaces am.
                                // Any other type replaces pm, including when am is null.
                                if (remind.type == oldData?.am?.type) {
                                    oldData.am = remind
                                } else {
                                    oldData?.pm = remind
                                }
                                // postValue emits the same mutated object again so observers
                                // refresh. If remindData was never loaded, oldData is null, and
                                // the !! throws into the catch below, so neither the post nor the
                                // toast happens.
                                mutableRemindData.postValue(oldData!!)
                            }
                            // The server message is shown for every parsed response, whatever its
                            // code.
                            Logger.showToast(context, remindRes.msg)
                        } catch (e: Exception) {
                        }
                    }
                    is Result.Failure -> {
                        val err = result.error
                        // Request failures are only logged, so the user sees no toast when the
                        // update cannot be sent.
                        Logger.logError("fuel setting error $err")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
