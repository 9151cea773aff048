// Stand-in for androidx.paging:paging-runtime-ktx (not served): the toLiveData extension the view models call.
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * A LiveData of PagedLists loaded from this factory's data sources, pageSize items per page, each
 * new PagedList made when the current data source is invalidated.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
