/*
 * Runs two independent GET requests, each publishing into its own LiveData. fetchInviteInfo sets
 * pageLive to 0 after every attempt, so an observer learns the fetch is over even when nothing was
 * published. fetchShareList has no such signal and fails without any message.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Logger
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.pellavio.android.data.Invite

/**
 * The Invite tab's friend counts, levels and top list (/invite/info), and the share sheet's
 * entries (/invite/shareList).
 */
class InviteViewModel : ViewModel() {

    private val mutableInviteInfo = MutableLiveData<Invite.InviteInfo>()
    val inviteInfo: LiveData<Invite.InviteInfo> = mutableInviteInfo

    /**
     * Has no initial value, so pageLive emits nothing until the first invite fetch ends.
     */
    private val mutablePage = MutableLiveData<Int>()

    /** 0 once a fetch of the invite info has ended. */
    val pageLive: LiveData<Int> = mutablePage

    private val mutableShareList = MutableLiveData<Invite.InviteShareList>()
    val shareList: LiveData<Invite.InviteShareList> = mutableShareList

    fun fetchInviteInfo() {
        Fuel.get("/invite/info").responseString { result ->
            if (result is Result.Success) {
                try {
                    val response = Gson().fromJson(result.value, Invite.ResponseInviteInfoData::class.java)
                    // Only the info part of data is published, and only for code "10000".
                    if (response.code == "10000") mutableInviteInfo.value = response.data.info
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // component2() is the Result's error part, which the failure branch logs.
                Logger.log("invite info error ${result.component2()}")
            }
            // Runs after every branch, including a parse error, because the catch does not return.
            mutablePage.value = 0
        }
    }

    fun fetchShareList() {
        Fuel.get("/invite/shareList").responseString { result ->
            if (result is Result.Success) {
                try {
                    val response = Gson().fromJson(result.value, Invite.ResponseInviteShareListData::class.java)
                    // Any other code, a failed request or a parse error leaves shareList unchanged
                    // and shows nothing.
                    if (response.code == "10000") mutableShareList.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
