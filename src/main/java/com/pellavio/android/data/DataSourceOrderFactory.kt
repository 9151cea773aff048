package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class DataSourceOrderFactory:DataSource.Factory<Int,Order.OrderInfo>(){
    private val sourceMutable =MutableLiveData<DataSourceOrder>()
    val source: LiveData<DataSourceOrder> =sourceMutable
    /**
     * The paging library calls create again after invalidation; each new source is posted so
     * observers of source always follow the current status and privacy.
     */
    override fun create(): DataSource<Int, Order.OrderInfo> {
        val source=DataSourceOrder()
        sourceMutable.postValue(source)
        return source
    }
}
