/*
 * Pages income records from ProfitStatsApi by page number. loadInitial asks for page 1 and names 2
 * as the next key, and loadAfter asks for its key and names key + 1.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.ProfitStatsApi
import com.google.gson.Gson
import com.github.kittinunf.result.Result

class DataSourceIncome : PageKeyedDataSource<Int, Income.ListData>() {

  private val incomeData = MutableLiveData<String>()
  val income: LiveData<String> = incomeData

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Income.ListData>) {
    // The call is synchronous. Its result is destructured and, on success, parsed with a new Gson
    // instance each time.
    val (_, _, result) = ProfitStatsApi.fetchProfitStats(params.key)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          val responseData = Gson().fromJson(json, Income.ResponseListData::class.java)
          // Only a matching code hands the rows on, and an empty list is still passed on together
          // with the next key.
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

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Income.ListData>) {
    val (_, _, result) = ProfitStatsApi.fetchProfitStats(1)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          val responseData = Gson().fromJson(json, Income.ResponseListData::class.java)
          if (responseData.code == "10000") {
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

  /**
   * Because loadInitial gives a null previous key, Paging has no page to request before page 1.
   */
  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Income.ListData>) {}
}
