/*
 * Pages search results for the keyword held by the GoodsSearch singleton, starting at page 1 and
 * passing page + 1 as each next key. Both loads post the status codes listed below, so a screen
 * can tell loading from a server error, a failed request or an unparseable body. The first page
 * also publishes the publisher info from its response.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.GoodsSearch
import com.github.kittinunf.result.Result
import com.google.gson.Gson

class DataSourceSearch:PageKeyedDataSource<Int,Mall.MallData>(){

    // 0 loading, 1 loaded, 2 error code from server, 3 request failed, 4 response could not be parsed
    private val statusMutable =MutableLiveData<Int>()
    val status: LiveData<Int> =statusMutable

    private val publisherMutable =MutableLiveData<Mall.DetailPublisherInfo>()
    val publisher: LiveData<Mall.DetailPublisherInfo> =publisherMutable

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Mall.MallData>
    ) {
        val page = 1

        // With an empty keyword no request is made and neither status nor the callback is touched,
        // so a fresh source's status stays unset.
        if(GoodsSearch.getInstance().keyword==""){
            return
        }

        statusMutable.postValue(0)
        val (_, _, result) =GoodsSearch.getInstance().search(page)
        when (result) {
            is Result.Success -> {

                val json = result.get()
                try {
                    val response = Gson().fromJson(json, Mall.ResponseSearchResultData::class.java)
                    if (response.code == "10000") {
                        statusMutable.postValue(1)
                        publisherMutable.postValue(response.data.publisher_info)
                        // A null previous key stops backward loading, and page 2 is the first key
                        // loadAfter gets.
                        callback.onResult(response.data.list.toList(), null, 2)
                    } else {
                        statusMutable.postValue(2)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    // A malformed response is status 4, here as in loadAfter.
                    statusMutable.postValue(4)
                }
            }
            is Result.Failure -> {
                val ex = result.getException()
                statusMutable.postValue(3)
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Mall.MallData>
    ) {
        // Unlike the order source, later pages report status too, so a search screen sees 0 again
        // while each further page loads.
        val page = params.key

        statusMutable.postValue(0)
        // .third takes just the Result out of the request, response and result triple.
        val result = GoodsSearch.getInstance().search(page).third
        when (result) {
            is Result.Success -> {

                val json = result.get()
                try {
                    val response = Gson().fromJson(json, Mall.ResponseSearchResultData::class.java)
                    if (response.code == "10000") {
                        statusMutable.postValue(1)
                        callback.onResult(response.data.list.toList(), page + 1)
                    } else {
                        statusMutable.postValue(2)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    statusMutable.postValue(4)
                }
            }
            is Result.Failure -> {
                val ex = result.getException()
                statusMutable.postValue(3)
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Mall.MallData>
    ) {

    }


}
