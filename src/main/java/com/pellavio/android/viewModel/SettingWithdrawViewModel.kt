/*
 * Backs a withdrawal screen: it loads page data, exposes a paged list from DataSourceFlowFactory
 * and submits withdrawals. A successful withdrawal first publishes its Status, then reloads the
 * page data and invalidates the paged list so both reflect the new state. withdrawStateView
 * carries each outcome with a message, taken from the server response or from the exception.
 */
package com.pellavio.android.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import app.util.Logger
import com.pellavio.android.data.DataSourceFlowFactory
import com.pellavio.android.data.Withdraw
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson

class SettingWithdrawViewModel : ViewModel() {

    /**
     * Outcome of a withdrawal plus a message for display; Running is published with an empty
     * message.
     */
    data class Status(var status:WithdrawRequestStatus, var message:String)
    private val _withdrawState = MutableLiveData<Status>()
    private val _withdrawStateView: LiveData<Status> = _withdrawState
    private val _pageData = MutableLiveData<Withdraw.PageData>()
    private val flowFactory: DataSourceFlowFactory = DataSourceFlowFactory()
    /**
     * Paged list built from the factory with one item per page; each time its data source is
     * invalidated, the factory supplies a new one and the list reloads.
     */
    private val _flowPagedList = flowFactory.toLiveData(pageSize = 1)

    val pageData: LiveData<Withdraw.PageData> get() = _pageData
    val flowPagedList = _flowPagedList
    val withdrawStateView get() = _withdrawStateView

    /**
     * Loads the page data; failures and non-success codes publish nothing, so pageData keeps its
     * last value.
     */
    fun fetchPageData() {
        try {
            val headers = mutableMapOf<String, Any>()
            val url = "/withdraw/page"
            Fuel.get(url).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel index $data")
                        try {
                            val response = Gson().fromJson(data, Withdraw.ResponsePageData::class.java)
                            if (response.code == "10000") {
                                _pageData.value = response.data
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is Result.Failure -> {
                        val ex = result.error
                        Logger.log("fuel index error $ex")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Invalidating the current data source makes the paged LiveData load a fresh list; before the
     * first list exists the call does nothing.
     */
    fun invalidateFlow() { flowPagedList.value?.dataSource?.invalidate() }

    fun withdraw(context: Context, amount:Int) {
        try {
            val headers = mutableMapOf<String, Any>()
            // Rejects a new withdrawal while one is Running, so at most one request is in flight.
            if(_withdrawState.value?.status == WithdrawRequestStatus.Running) return
            _withdrawState.value = Status(WithdrawRequestStatus.Running, "")

            val url = "/withdraw/doWithdraw"
            val params = listOf("amount" to amount)
            Fuel.post(url, params).header(headers).responseString { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.value
                        Logger.log("fuel setting $data")
                        try {
                            val response = Gson().fromJson(data, Withdraw.Response::class.java)
                            if (response.code == "10000") {
                                _withdrawState.value = Status(WithdrawRequestStatus.Success,response.msg)
                                // Both refreshes start after Success is published and run as
                                // separate requests, so observers may see Success before the new
                                // data arrives.
                                fetchPageData()
                                invalidateFlow()
                            } else {
                                Logger.toast(context, response.msg)
                                _withdrawState.value = Status(WithdrawRequestStatus.Error, response.msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // toString() turns a null exception message into the text "null", so
                            // the Status message is never null.
                            _withdrawState.value = Status(WithdrawRequestStatus.Error, e.message.toString())
                        }
                    }
                    is Result.Failure -> {
                        val error = result.error
                        Logger.log("fuel setting error $error")
                        _withdrawState.value = Status(WithdrawRequestStatus.Error, error.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
