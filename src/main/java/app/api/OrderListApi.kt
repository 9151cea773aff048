/*
 * Fetches one order-list page; the mutable orderStatus, orderType and pageSize fields are shared
 * filters that every later call sends.
 */
package app.api

import app.http.ApiClient

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

import java.util.LinkedHashMap

object OrderListApi {
    var orderStatus = 0
    var orderType = 99
    var pageSize = 20
    fun fetchOrderList(pageNo: Int): Triple<Request, Response, Result<String, FuelError>> {
        val params = listOf(
            Pair("order_status", orderStatus),
            Pair("order_type", orderType),
            Pair("page_no", pageNo),
            Pair("page_size", pageSize)
        )
        // responseString() with no handler blocks until done and returns the request, the response
        // and a Result, which holds any failure.
        return ApiClient.instance.request(
            "/order/getOrderList",
            params
        )
            .header(LinkedHashMap<String, Any>())
            .responseString()
    }
}
