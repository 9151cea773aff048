/*
 * Pages the order list for the paging library: loadInitial asks OrderListApi for page 1, and
 * loadAfter asks for each later page key. Each Gson-parsed response reaches the callback only when
 * its code is "10000". Alongside the rows, the first page publishes a loading status and the
 * privacy string as LiveData, which DataSourceOrderFactory exposes for each instance it creates.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.OrderListApi
import com.github.kittinunf.result.Result
import com.google.gson.Gson

class DataSourceOrder:PageKeyedDataSource<Int,Order.OrderInfo>(){

    // 0 while the first page loads, 1 once it has finished (success or failure)
    private val statusMutable =MutableLiveData<Int>()
    val status:LiveData<Int> = statusMutable

    private val privacyMutable =MutableLiveData<String>()
    /**
     * Posted only from a first page whose code is "10000"; later pages leave it unchanged.
     */
    val privacy:LiveData<String> =privacyMutable

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Order.OrderInfo>
    ) {
        val page = 1

        statusMutable.postValue(0)

        val (_, _, result) =OrderListApi.fetchOrderList(page)
        when (result) {
            is Result.Success -> {

                val json = result.get()
                // Status becomes 1 before parsing, so a malformed body or a non-"10000" code
                // still reads as finished.
                statusMutable.postValue(1)

                try {
                    val response = Gson().fromJson(json, Order.ResponseOrderData::class.java)
                    if (response.code == "10000") {
                        privacyMutable.postValue(response.data.privacy)
                        // A null previous key means loadBefore is never needed, and 2 is the first
                        // key loadAfter receives.
                        callback.onResult(response.data.order_list.toList(), null, 2)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }


            }
            is Result.Failure -> {
                val ex = result.getException()
                statusMutable.postValue(1)
            }
        }

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Order.OrderInfo>
    ) {
        // Keys run 2, 3, 4 and so on: page 2 loads and passes 3 on, so each page number is fetched
        // once.
        val page = params.key

        // loadAfter posts no status, so status stays at 1 from the first page while later pages
        // load.
        val (_, _, result) =OrderListApi.fetchOrderList(page)

        when (result) {
            is Result.Success -> {

                val json = result.get()

                try {
                    val response = Gson().fromJson(json, Order.ResponseOrderData::class.java)
                    if (response.code == "10000") {
                        callback.onResult(response.data.order_list.toList(), page + 1)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
            is Result.Failure -> {
                val ex = result.getException()
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Order.OrderInfo>
    ) {

    }

}
