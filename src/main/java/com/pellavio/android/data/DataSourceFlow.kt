/*
 * Pages withdrawal flow records from WithdrawFlowApi by page number. The first load requests page
 * 1 and names 2 as the next key, and each later load requests its key and names key + 1.
 */
package com.pellavio.android.data

import androidx.paging.PageKeyedDataSource
import app.api.WithdrawFlowApi
import com.google.gson.Gson
import com.github.kittinunf.result.Result

class DataSourceFlow : PageKeyedDataSource<Int, Withdraw.FlowData>() {

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Withdraw.FlowData>) {
    val (_, _, result) = WithdrawFlowApi.fetchWithdrawFlow(params.key)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          val responseData = Gson().fromJson(json, Withdraw.ResponseFlowData::class.java)
          // A page is delivered only when the response code equals the string checked here. On any
          // other code, on a parse error or on a failed request, the callback is not called.
          if (responseData.code == "10000") {
            callback.onResult(responseData.data.list.toList(), params.key + 1)
          }
        } catch (exception: Exception) {
          // Malformed responses are ignored.
        }
      }
      is Result.Failure -> {
        val ex = result.getException()
      }
    }
  }

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Withdraw.FlowData>) {
    val (_, _, result) = WithdrawFlowApi.fetchWithdrawFlow(1)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          val responseData = Gson().fromJson(json, Withdraw.ResponseFlowData::class.java)
          if (responseData.code == "10000") {
            // A null previous key tells Paging there is nothing before page 1, which is why
            // loadBefore can stay empty.
            callback.onResult(responseData.data.list.toList(), null, 2)
          }
        } catch (exception: Exception) {
          // Malformed responses are ignored.
        }
      }
      is Result.Failure -> {
        val ex = result.getException()
      }
    }
  }

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Withdraw.FlowData>) {}
}
