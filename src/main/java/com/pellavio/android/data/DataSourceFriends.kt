/*
 * Pages the buddy list from BuddyListApi by page number, starting at 1 and passing key + 1
 * forward. On the first page it also publishes the level summary text through levelStatText.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.BuddyListApi
import com.google.gson.Gson
import com.github.kittinunf.result.Result

class DataSourceFriends : PageKeyedDataSource<Int, User.BuddyInfo>() {

  /**
   * Only loadInitial sets this, so it reflects page 1 of this source and stays unchanged while
   * later pages load.
   */
  private val levelStatTextData = MutableLiveData<String>()
  val levelStatText: LiveData<String> = levelStatTextData

  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, User.BuddyInfo>) {
    val (_, _, result) = BuddyListApi.fetchBuddyList(params.key)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          // Nothing is delivered unless the response parses and its code matches. A parse error is
          // caught and the page is dropped.
          val responseData = Gson().fromJson(json, User.ResponseBuddyListData::class.java)
          if (responseData.code == "10000") {
            callback.onResult(responseData.data.buddy_list.toList(), params.key + 1)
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

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, User.BuddyInfo>) {
    val (_, _, result) = BuddyListApi.fetchBuddyList(1)
    when (result) {
      is Result.Success -> {
        val json = result.get()
        try {
          val responseData = Gson().fromJson(json, User.ResponseBuddyListData::class.java)
          if (responseData.code == "10000") {
            // The summary is posted before the rows are handed to Paging. postValue lets it be set
            // from the thread the load runs on.
            levelStatTextData.postValue(responseData.data.level_stat_text)
            callback.onResult(responseData.data.buddy_list.toList(), null, 2)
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

  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, User.BuddyInfo>) {}
}
