/*
 * Exposes a paged order list from DataSourceOrderFactory, along with privacy and status LiveData
 * that switch to each new source the factory emits. invalidateOrderPages triggers a reload.
 * showLoading is a plain flag that callers set directly.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import com.pellavio.android.data.DataSourceOrderFactory

class OrderListViewModel : ViewModel() {

    private val orderFactory = DataSourceOrderFactory()

    val orderPagedList = orderFactory.toLiveData(
        pageSize = 1
    )

    val privacy = Transformations.switchMap(orderFactory.source) {
        it.privacy
    }

    val initData = Transformations.switchMap(orderFactory.source) {
        it.status
    }

    private val mutableShowLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = mutableShowLoading

    fun invalidateOrderPages() {
        // Has no effect while the paged list has no value yet.
        orderPagedList.value?.dataSource?.invalidate()
    }

    fun setShowLoading(show: Boolean) {
        mutableShowLoading.value = show
    }

}
