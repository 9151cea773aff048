package com.pellavio.android.data

import android.content.Context
import android.os.Parcelable
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/** Click tracking and the mall's search request. */
object Report {

    /** The `track` object of a takeout or life-service entry. */
    @Parcelize
    data class ReportWaimaiData(val event: String, val target: String, val scene: Int, val desc: String) : Parcelable

    data class SearchData(val keyword: String, val channel: String)

    /** Records a tap on a service entry; the answer is not needed. */
    suspend fun trackWaimai(context: Context, data: ReportWaimaiData) {
        /**
         * scene is sent as an Int, and each pair becomes a form parameter.
         */
        val params = listOf("event" to data.event, "target" to data.target, "scene" to data.scene, "desc" to data.desc)
        /**
         * responseString blocks, so it runs on Dispatchers.IO. The result is dropped, so a failed
         * post goes unnoticed.
         */
        withContext(Dispatchers.IO) { Fuel.post("/track/click", params).responseString() }
    }
}
