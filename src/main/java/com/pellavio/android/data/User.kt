/*
 * Declares the Gson-mapped, Parcelable payload types for user-related server responses, grouped as
 * nested classes of User. Each Response wrapper pairs a string code and msg with a data object,
 * and Gson fills the nested types from the JSON keys named in @SerializedName rather than from the
 * Kotlin property names. Parcelize generates the Parcel writing and reading, so parsed objects can
 * be passed between Android components. Types holding arrays override equals and hashCode to
 * compare array contents, since a data class would otherwise compare arrays by reference.
 */
package com.pellavio.android.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * User declares no members of its own; it only serves as an outer name, so the types are referred
 * to as User.Info, User.HomeData and so on.
 */
class User {

    /**
     * Bare reply with no data object; code is a String, so any check against it must be a string
     * comparison.
     */
    @Parcelize
    data class Response(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
    ) : Parcelable

    /**
     * num and amount stay as text; nothing here parses them into numbers.
     */
    @Parcelize
    data class OrderIncome(
        @SerializedName("num") val num: String,
        @SerializedName("amount") val amount: String,
    ) : Parcelable

    /**
     * Both fields share the OrderIncome shape, so they are read the same way.
     */
    @Parcelize
    data class OrderIncomeStat(
        @SerializedName("pending") val pending: OrderIncome,
        @SerializedName("settled") val settled: OrderIncome,
    ) : Parcelable

    /**
     * Property names repeat the JSON keys, underscores included.
     */
    @Parcelize
    data class Info(
        @SerializedName("account_id") val account_id: String,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("headimg") val headimg: String,
        @SerializedName("level") val level: String,
        @SerializedName("balance") val balance: String,
        @SerializedName("total_income") val total_income: String,
        @SerializedName("level_name") val level_name: String,
    ) : Parcelable

    @Parcelize
    data class HomeData(
        @SerializedName("user_info") val user_info: Info,
        @SerializedName("guide_add_applet") val guide_add_applet: Boolean,
        @SerializedName("subscribe_article") val subscribe_article: String,
        @SerializedName("show_subscribe") val show_subscribe: Boolean,
        @SerializedName("order_income_stat") val order_income_stat: OrderIncomeStat,
    ) : Parcelable

    /**
     * Gson does not enforce Kotlin non-null types, so a reply without a data key leaves data null
     * at runtime despite its declared type.
     */
    @Parcelize
    data class ResponseHomeData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: HomeData,
    ) : Parcelable

    @Parcelize
    data class SettingShifuinfo(
        @SerializedName("nickname") val nickname: String,
        @SerializedName("wechat_account") val wechat_account: String,
    ) : Parcelable

    @Parcelize
    data class SettingUserinfo(
        @SerializedName("nickname") val nickname: String,
        @SerializedName("headimg") val headimg: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("wechat_account") val wechat_account: String,
        @SerializedName("privacy") val privacy: String,
    ) : Parcelable

    @Parcelize
    data class SettingData(
        @SerializedName("shifu_info") val shifu_info: SettingShifuinfo,
        @SerializedName("refresh_login") val refresh_login: Boolean,
        @SerializedName("user_info") val user_info: SettingUserinfo,
    ) : Parcelable

    @Parcelize
    data class ResponseSettingData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: SettingData,
    ) : Parcelable

    /**
     * Unlike the string counts elsewhere, these are Int: a missing key leaves 0, and a value Gson
     * cannot read as a number makes parsing fail.
     */
    @Parcelize
    data class BuddyStat(
        @SerializedName("total") val total: Int,
        @SerializedName("today") val today: Int,
        @SerializedName("yesterday") val yesterday: Int,
        @SerializedName("today_directly") val today_directly: Int,
        @SerializedName("today_indirect") val today_indirect: Int,
        @SerializedName("total_directly") val total_directly: Int,
        @SerializedName("total_indirect") val total_indirect: Int,
    ) : Parcelable

    @Parcelize
    data class BuddyData(
        @SerializedName("set_wechat_account") val set_wechat_account: Boolean,
        @SerializedName("fans_num") val fans_num: Int,
        @SerializedName("buddy_stat") val buddy_stat: BuddyStat,
    ) : Parcelable

    @Parcelize
    data class ResponseBuddyData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: BuddyData,
    ) : Parcelable

    @Parcelize
    data class BuddyInfoOrder(
        @SerializedName("num") val num: String,
        @SerializedName("amount") val amount: String,
    ) : Parcelable

    /**
     * These counts are strings, unlike the Int counts in BuddyStat.
     */
    @Parcelize
    data class BuddyInfoFans(
        @SerializedName("buddy_num") val buddy_num: String,
        @SerializedName("fans_num") val fans_num: String,
    ) : Parcelable

    /**
     * One BuddyInfoOrder type is reused for self_order, fans_order and income_stat, each a
     * separate object in the JSON.
     */
    @Parcelize
    data class BuddyInfo(
        @SerializedName("wechat_account") val wechat_account: String,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("headimg") val headimg: String,
        @SerializedName("level") val level: String,
        @SerializedName("total_income") val total_income: String,
        @SerializedName("create_time") val create_time: String,
        @SerializedName("level_name") val level_name: String,
        @SerializedName("fans_stat") val fans_stat: BuddyInfoFans,
        @SerializedName("self_order") val self_order: BuddyInfoOrder,
        @SerializedName("fans_order") val fans_order: BuddyInfoOrder,
        @SerializedName("income_stat") val income_stat: BuddyInfoOrder,
    ) : Parcelable

    /**
     * Holds an array, so equals and hashCode below are written by hand.
     */
    @Parcelize
    data class BuddyListData(
        @SerializedName("level_stat_text") val level_stat_text: String,
        @SerializedName("buddy_list") val buddy_list: Array<BuddyInfo>,
    ) : Parcelable {
        /**
         * Two instances are equal only when they have the same class, equal level_stat_text and
         * arrays with equal elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as BuddyListData

            if (level_stat_text != other.level_stat_text) return false
            // contentEquals compares element by element using BuddyInfo's data-class equals, so
            // two separately parsed but identical lists count as equal.
            if (!buddy_list.contentEquals(other.buddy_list)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = level_stat_text.hashCode()
            // Combines the two hashes with the 31 multiplier, e.g. a text hash of 2 and an array
            // hash of 5 give 31 * 2 + 5 = 67; equal objects therefore hash alike, matching equals.
            result = 31 * result + buddy_list.contentHashCode()
            return result
        }
    }

    @Parcelize
    data class ResponseBuddyListData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: BuddyListData,
    ) : Parcelable

    /**
     * The JSON key is "questions" while the property is question, so renaming either side breaks
     * the mapping.
     */
    @Parcelize
    data class QaData(
        @SerializedName("questions") val question: String,
        @SerializedName("answer") val answer: Array<String>,
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as QaData

            if (question != other.question) return false
            if (!answer.contentEquals(other.answer)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = question.hashCode()
            result = 31 * result + answer.contentHashCode()
            return result
        }
    }

    /**
     * Equality and hashing depend only on the contents of the content array.
     */
    @Parcelize
    data class QaListData(
        @SerializedName("content") val content: Array<QaData>,
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as QaListData

            // Element comparison uses QaData's own equals, so nested answer arrays are compared by
            // content too.
            if (!content.contentEquals(other.content)) return false

            return true
        }

        override fun hashCode(): Int {
            return content.contentHashCode()
        }
    }

    @Parcelize
    data class ResponseQaData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: QaListData,
    ) : Parcelable

    @Parcelize
    data class RemindTag(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String,
    ) : Parcelable

    /**
     * All but type are var, so these fields can be changed in place after parsing.
     */
    @Parcelize
    data class Remind(
        @SerializedName("type") val type: String,
        @SerializedName("is_send") var is_send: String,
        @SerializedName("push_time") var push_time: String,
        @SerializedName("push_cycle") var push_cycle: String,
    ) : Parcelable

    /**
     * am and pm are var and can be replaced whole, while tag stays fixed.
     */
    @Parcelize
    data class RemindData(
        @SerializedName("am") var am: Remind,
        @SerializedName("pm") var pm: Remind,
        @SerializedName("tag") val tag: Array<RemindTag>,
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RemindData

            if (am != other.am) return false
            if (pm != other.pm) return false
            if (!tag.contentEquals(other.tag)) return false

            return true
        }

        /**
         * Hash depends on the mutable am and pm, so changing them after the object is placed in a
         * hash-based set or map leaves it under a stale hash.
         */
        override fun hashCode(): Int {
            var result = am.hashCode()
            result = 31 * result + pm.hashCode()
            result = 31 * result + tag.contentHashCode()
            return result
        }
    }

    /**
     * Adds a second data layer, so the reminder settings sit at response.data.data.
     */
    @Parcelize
    data class ResponseRemindDataD(
        @SerializedName("data") val data: RemindData,
    ) : Parcelable

    /**
     * Outer wrapper whose data is ResponseRemindDataD rather than RemindData directly.
     */
    @Parcelize
    data class ResponseRemindData(
        @SerializedName("code") val code: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("data") val data: ResponseRemindDataD,
    ) : Parcelable

}
