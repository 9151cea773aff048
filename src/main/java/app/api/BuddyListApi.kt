/*
 * Requests one page of /buddy/list, sending the shared sort value alongside the page number.
 */
package app.api

import app.http.ApiClient
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

object BuddyListApi {

    /**
     * Read when each request is built: sort = 1, then fetchBuddyList(2) sends sort=1 and
     * page_no=2.
     */
    var sort = 0

    fun fetchBuddyList( pageNo: Int ): Triple<Request, Response, Result<String, FuelError>> {
        val body = mutableMapOf<String, Any>()
        val params = arrayListOf(
            "sort" to sort,
            "page_no" to pageNo
        )
        return ApiClient.instance.request(
            "/buddy/list",
            params
        ).header(body).responseString()

    }
}
