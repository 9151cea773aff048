/*
 * Pages a list from FetchDaodian, carrying a shop cursor from each accepted response into the next
 * request and reporting progress through status. loadInitial asks for page 1 with no cursor and
 * names 2 as the next key. Each loadAfter asks for its key with the stored cursor and names key +
 * 1. Status goes to Start or Loading, then Complete, and then Empty or End when a page has no
 * items.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.util.Logger
import com.google.gson.Gson
import com.pellavio.android.viewModel.RequestStatus
import com.github.kittinunf.result.Result

class DataSourceDaodian : PageKeyedDataSource<Int, Home.DaodianListData>() {

  private val fetcher = FetchDaodian.getInstance()

  private val statusData = MutableLiveData<RequestStatus>()
  val status: LiveData<RequestStatus> = statusData

  /**
   * Holds last_shop from the newest accepted response. It lives in this instance only, so a new
   * source made by the factory starts without it.
   */
  private var lastShop: String = ""

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Home.DaodianListData>) {
    statusData.postValue(RequestStatus.DaodianLoading)
    // fetchList is called synchronously and destructured into its result, so the load blocks its
    // thread, and postValue lets status be set from that thread.
    val (_, _, result) = fetcher.fetchList(params.key, lastShop)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        // Complete is posted before parsing. It is therefore also seen when the body fails to
        // parse or its code does not match, and in those cases no page reaches the callback.
        statusData.postValue(RequestStatus.DaodianComplete)
        try {
          val responseData = Gson().fromJson(json, Home.ResponseDaodianData::class.java)
          if (responseData.code == "10000") {
            lastShop = responseData.data.last_shop
            if (responseData.data.list.size == 0) {
              statusData.postValue(RequestStatus.DaodianEnd)
            }
            callback.onResult(responseData.data.list.toList(), params.key + 1)
          }
        } catch (exception: Exception) {
          // Malformed responses are ignored.
        }
      }
      is Result.Failure -> {
        val ex = result.getException()
        statusData.postValue(RequestStatus.DaodianComplete)
      }
    }
  }

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Home.DaodianListData>) {
    Logger.log("daodianFetch.disable ${fetcher.isDisabled}")
    // When isDisabled is true no initial load happens and no status is posted.
    if (fetcher.isDisabled) {
      return
    }
    statusData.postValue(RequestStatus.DaodianStart)
    val (_, _, result) = fetcher.fetchList(1, "")
    when (result) {
      is Result.Success -> {
        val json = result.get()
        statusData.postValue(RequestStatus.DaodianComplete)
        try {
          val responseData = Gson().fromJson(json, Home.ResponseDaodianData::class.java)
          if (responseData.code == "10000") {
            lastShop = responseData.data.last_shop
            if (responseData.data.list.size == 0) {
              statusData.postValue(RequestStatus.DaodianEmpty)
            }
            callback.onResult(responseData.data.list.toList(), null, 2)
          }
        } catch (exception: Exception) {
          // Malformed responses are ignored.
        }
      }
      is Result.Failure -> {
        val ex = result.getException()
        statusData.postValue(RequestStatus.DaodianComplete)
      }
    }
  }

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Home.DaodianListData>) {}
}
