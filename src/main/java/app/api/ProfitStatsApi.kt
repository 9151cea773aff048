/*
 * Requests one page of profit statistics from /profit/statsList, filtered by the shared type
 * value.
 */
package app.api

import app.http.ApiClient
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

object ProfitStatsApi {

    var type = 1

    fun fetchProfitStats( pageNo: Int ): Triple<Request, Response, Result<String, FuelError>> {
        val body = mutableMapOf<String, Any>()
        val params = arrayListOf(
            "type" to type,
            "page_no" to pageNo
        )
        // Fuel's responseString blocks until the server replies, and failures are returned in the
        // Result rather than thrown.
        return ApiClient.instance.request(
            "/profit/statsList",
            params
        ).header(body).responseString()

    }
}
