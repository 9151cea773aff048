/*
 * Gson response models for withdrawals. Each ResponseX pairs code and msg with its payload, while
 * Response carries only code and msg for the withdraw action itself.
 */
package com.pellavio.android.data

/** Withdrawals: the balance page, the withdraw answer and the withdrawal history. */
class Withdraw {

    data class FlowData(
        val amount: String,
        val create_time: String,
        val pay_title: String,
        val status_desc: String,
        val status: String
    )

    class FlowPage(val list: Array<FlowData>)

    class ResponseFlowData(val code: String, val msg: String, val data: FlowPage)

    data class PageData(val balance: String)

    class ResponsePageData(val code: String, val msg: String, val data: PageData)

    class Response(val code: String, val msg: String)
}
