/*
 * Creates a new search source whenever the paging library asks and posts it to source, so
 * observers can follow that instance's status and publisher.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class DataSourceSearchFactory:DataSource.Factory<Int,Mall.MallData>(){
    private val sourceMutable =MutableLiveData<DataSourceSearch>()
    val source: LiveData<DataSourceSearch> =sourceMutable
    override fun create(): DataSource<Int, Mall.MallData> {
        val source=DataSourceSearch()
        sourceMutable.postValue(source)
        return source
    }


}
