/*
 * Searches goods via /goodsSearch/search with one shared GoodsSearch: callers set channel, sort
 * and keyword on getInstance(), then call search for each page.
 */
package app.api

import app.http.ApiClient
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class GoodsSearch {

    var channel = "taobao"
    var sort = "default_asc"
    var keyword = ""

    private constructor() {

    }

    companion object {

        private var instance: GoodsSearch? = null

        /**
         * Builds the object on first call; later calls return that same one.
         */
        fun getInstance(): GoodsSearch {
            if (instance == null) {
                instance = GoodsSearch()
            }
            return instance!!
        }
    }

    fun clearInstance() {
        // The next getInstance then builds a fresh object, so channel, sort and keyword go back to
        // their defaults.
        instance = null
    }

    fun search( pageNo: Int ): Triple<Request, Response, Result<String, FuelError>> {
        val body = mutableMapOf<String, Any>()
        val params = arrayListOf(
            "channel" to channel,
            "sort" to sort,
            "keyword" to keyword,
            "page_no" to pageNo
        )
        return ApiClient.instance.request(
            "/goodsSearch/search",
            params
        ).header(body).responseString()

    }

}
