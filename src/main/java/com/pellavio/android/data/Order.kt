/*
 * Holds the Gson-mapped models for an order list: PageParams carries a status value marked as the
 * request, and ResponseOrderData wraps a code, a msg and an OrderData whose array holds the
 * OrderInfo entries. Every model is Parcelable through Parcelize, so it can be put in a Bundle or
 * Intent.
 */
package com.pellavio.android.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Order only groups the nested classes; it holds no state of its own.
 */
class Order {
    //请求
    @Parcelize
    data class PageParams(
        @SerializedName("status")
        val status: Int
    ) : Parcelable

    /**
     * Response has just code and msg, while ResponseOrderData adds the data payload.
     */
    @Parcelize
    data class Response(
        @SerializedName("code")
        val code: String,
        //msg描述信息
        @SerializedName("msg")
        val msg: String
    ) : Parcelable

    //订单对象
    @Parcelize
    data class OrderInfo(
        //门店名称
        @SerializedName("shop_name")
        val shop_name: String,
        //门店图片
        @SerializedName("shop_image")
        val shop_image: String,
        //订单金额
        @SerializedName("order_amount")
        val order_amount: String,
        //佣金
        @SerializedName("commission_amount")
        val commission_amount: String,
        //结算模式
        @SerializedName("spread_type")
        val spread_type: String,
        //下单时间
        @SerializedName("order_time")
        val order_time: String,
        //收获时间
        @SerializedName("receive_time")
        val receive_time: String,
        //到账时间
        @SerializedName("bill_time")
        val bill_time: String,
        //到账渠道
        @SerializedName("source")
        val source: Int,
        //订单状态
        @SerializedName("order_status_desc")
        val order_status_desc: String
    ) : Parcelable

    @Parcelize
    data class OrderData(
        //跳转详情页面url
        @SerializedName("event_pool")
        val event_pool: String,
        //隐私链接
        @SerializedName("privacy")
        val privacy: String,
        //数据内容
        @SerializedName("orderList")
        val order_list: Array<OrderInfo>
    ) : Parcelable {
        // 数组按内容比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects null and objects of any other class, so the cast below cannot fail.
            if (javaClass != other?.javaClass) return false

            other as OrderData

            if (event_pool != other.event_pool) return false
            if (privacy != other.privacy) return false
            // A data class compares array properties by identity, so this compares the elements
            // one by one, using OrderInfo's data-class equality.
            if (!order_list.contentEquals(other.order_list)) return false

            return true
        }

        /**
         * Must agree with equals: a plain array hashCode is identity-based, so two equal OrderData
         * objects would hash differently in a HashSet or HashMap.
         */
        override fun hashCode(): Int {
            var result = event_pool.hashCode()
            result = 31 * result + privacy.hashCode()
            result = 31 * result + order_list.contentHashCode()
            return result
        }
    }

    @Parcelize
    data class ResponseOrderData(
        @SerializedName("code")
        val code: String,
        //msg描述信息
        @SerializedName("msg")
        val msg: String,
        @SerializedName("data")
        val data: OrderData
    ) : Parcelable
}
