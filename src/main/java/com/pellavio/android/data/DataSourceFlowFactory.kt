/*
 * Makes a new DataSourceFlow each time Paging asks for one and posts it to flowSource, so
 * observers receive the latest instance.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class DataSourceFlowFactory : DataSource.Factory<Int, Withdraw.FlowData>() {

  private val flowData = MutableLiveData<DataSourceFlow>()
  val flowSource: LiveData<DataSourceFlow> = flowData

  override fun create(): DataSource<Int, Withdraw.FlowData> {
    val flow = DataSourceFlow()
    flowData.postValue(flow)
    return flow
  }
}
