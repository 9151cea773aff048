package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * A new source is made on each create, and each one is published so observers can read its status.
 */
class DataSourceDaodianFactory : DataSource.Factory<Int, Home.DaodianListData>() {

  private val daodianData = MutableLiveData<DataSourceDaodian>()
  val daodianSource: LiveData<DataSourceDaodian> = daodianData

  /** The source made last, set at once so a refresh from any thread invalidates the newest one. */
  @Volatile var current: DataSourceDaodian? = null

  override fun create(): DataSource<Int, Home.DaodianListData> {
    val daodian = DataSourceDaodian()
    current = daodian
    // postValue is used because create may run off the main thread, so observers get the new
    // source later, not at once.
    daodianData.postValue(daodian)
    return daodian
  }
}
