package com.pellavio.android.data

/** Income statistics and the income list. Gson fills them; the JSON keys are the property names. */
class Income {

    /**
     * current_txt is the only nullable field. Amounts and counts arrive as strings.
     */
    data class ListData(
        val show_date: String,
        val current_txt: String?,
        val settled_order_amount_all: String,
        val directly_num: String,
        val indirect_num: String,
        val settled_order_num_all: String
    )

    class ListPage(val list: Array<ListData>)

    class ResponseListData(val code: String, val msg: String, val data: ListPage)

    data class StatsData(
        val profit_total: String,
        val profit_order_total: String,
        val profit_activity_total: String,
        val profit_cur_month: String,
        val profit_last_month: String,
        val no_settled_amount: String
    )

    /**
     * data may be null here, unlike in the list response.
     */
    class ResponseStatsData(val code: String, val msg: String, val data: StatsData?)
}
