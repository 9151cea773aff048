/*
 * Requests one page of the withdrawal flow from /withdraw/flow, sending only page_no as a
 * parameter.
 */
package app.api

import app.http.ApiClient
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

object WithdrawFlowApi {

    fun fetchWithdrawFlow( pageNo: Int ): Triple<Request, Response, Result<String, FuelError>> {
        // Empty map, so header adds no headers to the request.
        val body = mutableMapOf<String, Any>()
        val params = listOf(
            "page_no" to pageNo
        )
        return ApiClient.instance.request(
                "/withdraw/flow",
                params
        ).header(body).responseString()
        }
}
