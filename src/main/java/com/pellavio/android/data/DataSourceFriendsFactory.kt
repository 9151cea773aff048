/*
 * Creates a fresh DataSourceFriends whenever Paging needs a new source and posts it to
 * friendsSource, so callers can reach the current source's levelStatText.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class DataSourceFriendsFactory : DataSource.Factory<Int, User.BuddyInfo>() {

  private val friendsData = MutableLiveData<DataSourceFriends>()
  val friendsSource: LiveData<DataSourceFriends> = friendsData

  override fun create(): DataSource<Int, User.BuddyInfo> {
    val friends = DataSourceFriends()
    friendsData.postValue(friends)
    return friends
  }
}
