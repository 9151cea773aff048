/*
 * Gson-mapped, Parcelable data holders for a mall feature's search, result-list, item-detail and
 * share payloads, nested inside Mall. Each Response* class pairs a String code and msg with one
 * typed data payload, and Gson fills properties by the JSON names in @SerializedName. Classes that
 * hold arrays override equals and hashCode to compare contents. ResultData's overrides
 * deliberately look at the item list alone. The detail_params and channel strings appear in
 * MallData, DetailData, DetailParams and ShareParam, which lets a listed item's values be copied
 * into those two-field classes.
 */
package com.pellavio.android.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds no properties or functions of its own, so it only groups the nested types, which are
 * referenced as Mall.Banner, Mall.MallData and so on.
 */
class Mall {

    @Parcelize
    data class Banner(

        @SerializedName("img_url")
        val img_url: String,

        @SerializedName("jump_type")
        val jump_type: String,

        @SerializedName("jump_info")
        val jump_info: Home.TakeJumpInfo

    ) : Parcelable

    /**
     * Holds two arrays, and data-class equality on arrays is by reference, which is why this class
     * supplies its own equals and hashCode.
     */
    @Parcelize
    data class SearchData(

        @SerializedName("hot_list")
        val hot_list: Array<String>,

        @SerializedName("banner_list")
        val banner_list: Array<Banner>

    ) : Parcelable {

        /**
         * Two instances decoded from identical JSON hold distinct array objects, so without
         * contentEquals they would never be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other gives a null javaClass, which differs from this class, so null returns
            // false here before the cast.
            if (javaClass != other?.javaClass) return false

            // Safe because the class check above has passed, and it smart-casts other for the
            // comparisons below.
            other as SearchData

            if (!hot_list.contentEquals(other.hot_list)) return false
            if (!banner_list.contentEquals(other.banner_list)) return false

            return true
        }

        /**
         * Mirrors equals so equal objects hash alike: if hot_list hashes to 1 and banner_list to
         * 2, the result is 31 * 1 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = hot_list.contentHashCode()
            result = 31 * result + banner_list.contentHashCode()
            return result
        }
    }

    /**
     * code is a String, so any success check must compare against a string value, not a number.
     */
    @Parcelize
    data class ResponseSearchData(

        @SerializedName("code")
        val code: String,

        @SerializedName("msg")
        val msg: String,

        @SerializedName("data")
        val data: SearchData

    ) : Parcelable

    /**
     * goods_id is a Long here but a String in DetailData, so matching a list item to its detail
     * needs a conversion. Prices and discounts are Strings and must be parsed before arithmetic.
     */
    @Parcelize
    data class MallData(

        @SerializedName("goods_id")
        val goods_id: Long,

        @SerializedName("goods_name")
        val goods_name: String,

        @SerializedName("mall_name")
        val mall_name: String,

        @SerializedName("goods_thumbnail_url")
        val goods_thumbnail_url: String,

        @SerializedName("sales_tip")
        val sales_tip: String,

        @SerializedName("min_group_price_normal")
        val min_group_price_normal: String,

        @SerializedName("coupon_discount_normal")
        val coupon_discount_normal: String,

        @SerializedName("award_price_normal")
        val award_price_normal: String,

        @SerializedName("used_coupon_price")
        val used_coupon_price: String,

        @SerializedName("detail_params")
        val detail_params: String,

        @SerializedName("channel_logo")
        val channel_logo: String

    ) : Parcelable

    /**
     * publisher_info sits beside the list and tells whether the current user is a publisher, along
     * with jump data.
     */
    @Parcelize
    data class ResultData(

        @SerializedName("publisher_info")
        val publisher_info: DetailPublisherInfo,

        @SerializedName("list")
        val list: Array<MallData>

    ) : Parcelable {

        // Equality and hash depend on the list contents only
        override fun equals(other: Any?): Boolean {
            // The same reference is trivially equal, which skips the array walk.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ResultData

            // Each element comparison uses MallData's generated equals, which compares all eleven
            // properties.
            if (!list.contentEquals(other.list)) return false

            return true
        }

        /**
         * Must hash only the list to stay consistent with equals. An empty list gives
         * Arrays.hashCode's value of 1, so every result with no items hashes to 1.
         */
        override fun hashCode(): Int {
            return list.contentHashCode()
        }
    }

    /**
     * Wraps the search-result page with the same code and msg envelope as the other responses.
     */
    @Parcelize
    data class ResponseSearchResultData(

        @SerializedName("code")
        val code: String,

        @SerializedName("msg")
        val msg: String,

        @SerializedName("data")
        val data: ResultData

    ) : Parcelable

    /**
     * Carries the same two strings as ShareParam, but as read-only vals. JSON key order does not
     * matter to Gson, so the differing declaration order has no effect.
     */
    @Parcelize
    data class DetailParams(

        @SerializedName("detail_params")
        val detail_params: String,

        @SerializedName("channel")
        val channel: String

    ) : Parcelable

    /**
     * Coupon counts are Int while coupon amounts, fees and times stay Strings, as the server sends
     * them.
     */
    @Parcelize
    data class DetailData(

        @SerializedName("coupon_amount")
        val coupon_amount: String,

        @SerializedName("coupon_end_time")
        val coupon_end_time: String,

        @SerializedName("coupon_info")
        val coupon_info: String,

        @SerializedName("coupon_remain_count")
        val coupon_remain_count: Int,

        @SerializedName("coupon_share_url")
        val coupon_share_url: String,

        @SerializedName("coupon_start_fee")
        val coupon_start_fee: String,

        @SerializedName("coupon_start_time")
        val coupon_start_time: String,

        @SerializedName("coupon_total_count")
        val coupon_total_count: Int,

        @SerializedName("item_url")
        val item_url: String,

        @SerializedName("url")
        val url: String,

        @SerializedName("small_images")
        val small_images: Array<String>,

        @SerializedName("detail_images")
        val detail_images: Array<String>,

        @SerializedName("goods_id")
        val goods_id: String,

        @SerializedName("goods_name")
        val goods_name: String,

        @SerializedName("mall_name")
        val mall_name: String,

        @SerializedName("goods_thumbnail_url")
        val goods_thumbnail_url: String,

        @SerializedName("sales_tip")
        val sales_tip: String,

        @SerializedName("min_group_price_normal")
        val min_group_price_normal: String,

        @SerializedName("award_price_normal")
        val award_price_normal: String,

        @SerializedName("used_coupon_price")
        val used_coupon_price: String,

        @SerializedName("coupon_discount_normal")
        val coupon_discount_normal: String,

        @SerializedName("detail_params")
        val detail_params: String,

        @SerializedName("channel_logo")
        val channel_logo: String

    ) : Parcelable {

        // Lists all 23 properties because the two arrays force a hand-written equals. Any property
        // added to the constructor must be added here and in hashCode, or copies that differ only
        // in it will compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DetailData

            if (coupon_amount != other.coupon_amount) return false
            if (coupon_end_time != other.coupon_end_time) return false
            if (coupon_info != other.coupon_info) return false
            if (coupon_remain_count != other.coupon_remain_count) return false
            if (coupon_share_url != other.coupon_share_url) return false
            if (coupon_start_fee != other.coupon_start_fee) return false
            if (coupon_start_time != other.coupon_start_time) return false
            if (coupon_total_count != other.coupon_total_count) return false
            if (item_url != other.item_url) return false
            if (url != other.url) return false
            // The image arrays are compared element by element, for the same reason as in
            // SearchData.
            if (!small_images.contentEquals(other.small_images)) return false
            if (!detail_images.contentEquals(other.detail_images)) return false
            if (goods_id != other.goods_id) return false
            if (goods_name != other.goods_name) return false
            if (mall_name != other.mall_name) return false
            if (goods_thumbnail_url != other.goods_thumbnail_url) return false
            if (sales_tip != other.sales_tip) return false
            if (min_group_price_normal != other.min_group_price_normal) return false
            if (award_price_normal != other.award_price_normal) return false
            if (used_coupon_price != other.used_coupon_price) return false
            if (coupon_discount_normal != other.coupon_discount_normal) return false
            if (detail_params != other.detail_params) return false
            if (channel_logo != other.channel_logo) return false

            return true
        }

        // Combines fields in the same order as equals with the 31-multiplier scheme, so reordering
        // lines changes hash values but not correctness.
        override fun hashCode(): Int {
            var result = coupon_amount.hashCode()
            result = 31 * result + coupon_end_time.hashCode()
            result = 31 * result + coupon_info.hashCode()
            // An Int's hash is its own value, so the count is added directly: 31 * h + 5 for a
            // remaining count of 5.
            result = 31 * result + coupon_remain_count
            result = 31 * result + coupon_share_url.hashCode()
            result = 31 * result + coupon_start_fee.hashCode()
            result = 31 * result + coupon_start_time.hashCode()
            result = 31 * result + coupon_total_count
            result = 31 * result + item_url.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + small_images.contentHashCode()
            result = 31 * result + detail_images.contentHashCode()
            result = 31 * result + goods_id.hashCode()
            result = 31 * result + goods_name.hashCode()
            result = 31 * result + mall_name.hashCode()
            result = 31 * result + goods_thumbnail_url.hashCode()
            result = 31 * result + sales_tip.hashCode()
            result = 31 * result + min_group_price_normal.hashCode()
            result = 31 * result + award_price_normal.hashCode()
            result = 31 * result + used_coupon_price.hashCode()
            result = 31 * result + coupon_discount_normal.hashCode()
            result = 31 * result + detail_params.hashCode()
            result = 31 * result + channel_logo.hashCode()
            return result
        }
    }

    /**
     * status is an Int code and num a Double, and neither is interpreted anywhere in this class.
     */
    @Parcelize
    data class DetailUpgradeInfo(

        @SerializedName("status")
        val status: Int,

        @SerializedName("num")
        val num: Double

    ) : Parcelable

    /**
     * jump_data holds the Home.TakeJump target tied to the publisher flag.
     */
    @Parcelize
    data class DetailPublisherInfo(

        @SerializedName("is_publisher")
        val is_publisher: Boolean,

        @SerializedName("jump_data")
        val jump_data: Home.TakeJump

    ) : Parcelable

    /**
     * Has both its own jump_data and the one inside publisher_info, and the two are decoded
     * independently.
     */
    @Parcelize
    data class DetailResult(

        @SerializedName("publisher_info")
        val publisher_info: DetailPublisherInfo,

        @SerializedName("jump_data")
        val jump_data: Home.TakeJump,

        @SerializedName("info")
        val info: DetailData

    ) : Parcelable

    /**
     * channel appears here beside the nested detail, as in DetailParams and ShareParam.
     */
    @Parcelize
    data class DetailResultData(

        @SerializedName("upgrade_info")
        val upgrade_info: DetailUpgradeInfo,

        @SerializedName("detail")
        val detail: DetailResult,

        @SerializedName("channel")
        val channel: String

    ) : Parcelable

    @Parcelize
    data class ResponseDetailResultData(

        @SerializedName("code")
        val code: String,

        @SerializedName("msg")
        val msg: String,

        @SerializedName("data")
        val data: DetailResultData

    ) : Parcelable

    /**
     * The properties are vars, so they can be set after construction. Because the generated
     * hashCode reads them, changing one while the object sits in a HashSet or serves as a map key
     * leaves it in the wrong bucket.
     */
    @Parcelize
    data class ShareParam(

        @SerializedName("channel")
        var channel: String,

        @SerializedName("detail_params")
        var detail_params: String

    ) : Parcelable

    /**
     * Holds display and clipboard text plus an image URL as plain strings, with no formatting
     * applied here.
     */
    @Parcelize
    data class ShareData(

        @SerializedName("tip_text")
        val tip_text: String,

        @SerializedName("copy_content")
        val copy_content: String,

        @SerializedName("image_url")
        val image_url: String

    ) : Parcelable

    /**
     * Same envelope as the other responses, with the share payload as data.
     */
    @Parcelize
    data class ResponseShareData(

        @SerializedName("code")
        val code: String,

        @SerializedName("msg")
        val msg: String,

        @SerializedName("data")
        val data: ShareData

    ) : Parcelable

}
