/*
 * Backs the friends page with two independent sources: a paged list of 20-row pages built from
 * DataSourceFriendsFactory, and header figures from /buddy/index fetched on demand. refresh
 * reloads only the list, so the header needs its own fetchBuddyData call.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.pellavio.android.data.DataSourceFriendsFactory
import com.pellavio.android.data.User

/**
 * The friends page: the header figures (/buddy/index) and the paged friend list (/buddy/list).
 */
class FriendsListViewModel : ViewModel() {

    private val friendsFactory = DataSourceFriendsFactory()

    val pagedList = friendsFactory.toLiveData(pageSize = 20)

    /**
     * switchMap resubscribes to the levelStatText of each source that friendsSource emits, so
     * after an invalidate the text follows the new source.
     */
    val levelStat = Transformations.switchMap(friendsFactory.friendsSource) { it.levelStatText }

    /** 0 each time a first page has been loaded. */
    val pageNumber: LiveData<Int> = Transformations.map(pagedList) { 0 }

    private val buddyData = MutableLiveData<User.BuddyData>()
    val buddyDataLive: LiveData<User.BuddyData> = buddyData

    fun fetchBuddyData() {
        Fuel.get("/buddy/index").responseString { result ->
            if (result is Result.Success) {
                try {
                    val response = Gson().fromJson(result.value, User.ResponseBuddyData::class.java)
                    // Only code "10000" updates buddyDataLive; failed requests, other codes and
                    // parse errors all leave it unchanged and show nothing.
                    if (response.code == "10000") buddyData.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Reloads the list from its first page. */
    fun refresh() {
        // Does nothing until the first list has been delivered, because value is null before then;
        // invalidating makes the factory build a new source and pagedList emit a new list.
        pagedList.value?.dataSource?.invalidate()
    }
}
