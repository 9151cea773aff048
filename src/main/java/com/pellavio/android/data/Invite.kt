/*
 * Models the JSON replies of two invite calls as Gson-mapped, Parcelable data classes nested
 * inside the Invite holder class. ResponseInviteInfoData carries data, which holds an InviteInfo.
 * That InviteInfo holds two LevleInfo values, each with an UpgradeInfo array, and a TopInfo array.
 * ResponseInviteShareListData carries an InviteShareList of ShareInfo entries, each with one
 * SdkInfo. Every class holding an array overrides equals and hashCode with content-based versions,
 * because the generated data class versions would compare arrays by reference. @Keep preserves the
 * classes under shrinking for reflective parsing, and @SerializedName pins each property to its
 * JSON key.
 */
package com.pellavio.android.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class Invite {


    /**
     * Envelope of the invite info reply; code and msg stay strings exactly as sent, and data holds
     * the single Info wrapper.
     */
    @Keep
    @Parcelize
    data class ResponseInviteInfoData(
        @SerializedName("code")
        val code: String,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("data")
        val data: Info,
    ) : Parcelable

    @Keep
    @Parcelize
    data class Info(
        @SerializedName("info")
        val info: InviteInfo,
    ) : Parcelable

    /**
     * Both current_level and next_level reuse LevleInfo, so a change to that class changes both.
     */
    @Keep
    @Parcelize
    data class InviteInfo(
        @SerializedName("circle_num")
        val circle_num: Int,
        @SerializedName("direct_friend_num")
        val direct_friend_num: Int,
        @SerializedName("indirect_friend_num")
        val indirect_friend_num: Int,
        @SerializedName("direct_friend_svip_num")
        val direct_friend_svip_num: Int,
        @SerializedName("direct_friend_chief_num")
        val direct_friend_chief_num: Int,
        @SerializedName("current_level")
        val current_level: LevleInfo,
        @SerializedName("next_level")
        val next_level: LevleInfo,
        @SerializedName("total_amount")
        val total_amount: String,
        @SerializedName("total_amount_top_list")
        val total_amount_top_list: Array<TopInfo>,
    ) : Parcelable {
        // Arrays are compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass rather than using is means only exact InviteInfo instances can
            // be equal.
            if (javaClass != other?.javaClass) return false

            // This cast cannot fail, because the class check above already returned false for null
            // or any other type.
            other as InviteInfo

            if (circle_num != other.circle_num) return false
            if (direct_friend_num != other.direct_friend_num) return false
            if (indirect_friend_num != other.indirect_friend_num) return false
            if (direct_friend_svip_num != other.direct_friend_svip_num) return false
            if (direct_friend_chief_num != other.direct_friend_chief_num) return false
            if (current_level != other.current_level) return false
            if (next_level != other.next_level) return false
            if (total_amount != other.total_amount) return false
            // contentEquals compares element by element using TopInfo's generated equals, so two
            // separately parsed lists with the same entries count as equal.
            if (!total_amount_top_list.contentEquals(other.total_amount_top_list)) return false

            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field, so field order matters; for
            // example, circle_num 1 and direct_friend_num 2 give 31*1+2=33 before the next field.
            // Int overflow simply wraps, which hashCode allows.
            var result = circle_num
            result = 31 * result + direct_friend_num
            result = 31 * result + indirect_friend_num
            result = 31 * result + direct_friend_svip_num
            result = 31 * result + direct_friend_chief_num
            result = 31 * result + current_level.hashCode()
            result = 31 * result + next_level.hashCode()
            result = 31 * result + total_amount.hashCode()
            // contentHashCode keeps hashCode consistent with the content-based equals; a plain
            // hashCode would differ for equal arrays.
            result = 31 * result + total_amount_top_list.contentHashCode()
            return result
        }
    }

    /**
     * Describes one level: its numbers, its name, and the counts tied to it, plus the upgrade
     * steps listed in upgrade.
     */
    @Keep
    @Parcelize
    data class LevleInfo(
        @SerializedName("level")
        val level: Int,
        @SerializedName("next_level")
        val next_level: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("circle")
        val circle: Int,
        @SerializedName("vip")
        val vip: Int,
        @SerializedName("svip")
        val svip: Int,
        @SerializedName("director")
        val director: Int,
        @SerializedName("partner")
        val partner: Int,
        @SerializedName("upgrade")
        val upgrade: Array<UpgradeInfo>,
    ) : Parcelable {
        // Arrays are compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LevleInfo

            if (level != other.level) return false
            if (next_level != other.next_level) return false
            if (name != other.name) return false
            if (circle != other.circle) return false
            if (vip != other.vip) return false
            if (svip != other.svip) return false
            if (director != other.director) return false
            if (partner != other.partner) return false
            // UpgradeInfo has no array fields, so its generated equals already compares by value
            // here.
            if (!upgrade.contentEquals(other.upgrade)) return false

            return true
        }

        override fun hashCode(): Int {
            // This uses the same 31-multiplier chain as InviteInfo, and the field order must match
            // the order in equals to stay easy to check.
            var result = level
            result = 31 * result + next_level
            result = 31 * result + name.hashCode()
            result = 31 * result + circle
            result = 31 * result + vip
            result = 31 * result + svip
            result = 31 * result + director
            result = 31 * result + partner
            result = 31 * result + upgrade.contentHashCode()
            return result
        }
    }

    /**
     * Declares one upgrade requirement, with the current progress in now and the target in goal;
     * the JSON key is spelled condtion and must stay that way to match.
     */
    @Keep
    @Parcelize
    data class UpgradeInfo(
        @SerializedName("desc")
        val desc: String,
        @SerializedName("condtion")
        val condtion: String,
        @SerializedName("now")
        val now: Int,
        @SerializedName("goal")
        val goal: Int
    ) : Parcelable

    /**
     * total_amount is kept as a String, as in InviteInfo, so no numeric parsing happens here.
     */
    @Keep
    @Parcelize
    data class TopInfo(
        @SerializedName("total_amount")
        val total_amount: String,
        @SerializedName("nickname")
        val nickname: String
    ) : Parcelable

    /**
     * Envelope of the share-list reply, with the same code, msg and data layout as
     * ResponseInviteInfoData.
     */
    @Keep
    @Parcelize
    data class ResponseInviteShareListData(
        @SerializedName("code")
        val code: String,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("data")
        val data: InviteShareList,
    ) : Parcelable

    @Keep
    @Parcelize
    data class InviteShareList(
        @SerializedName("list")
        val list: Array<ShareInfo>,
    ) : Parcelable {
        // Arrays are compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as InviteShareList

            if (!list.contentEquals(other.list)) return false

            return true
        }

        override fun hashCode(): Int {
            // Only the array takes part, so an empty list hashes to 1, which is the content hash
            // of a non-null empty array.
            return list.contentHashCode()
        }
    }

    /**
     * Each share entry pairs the display fields and image URLs with one SdkInfo payload.
     */
    @Keep
    @Parcelize
    data class ShareInfo(
        @SerializedName("type")
        val type: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("sdk")
        val sdk: SdkInfo,
        @SerializedName("images")
        val images: Array<String>,
        @SerializedName("content")
        val content: String,
    ) : Parcelable {
        // Arrays are compared by content
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ShareInfo

            if (type != other.type) return false
            if (name != other.name) return false
            if (sdk != other.sdk) return false
            // The images are compared string by string, so the same URLs in a different order make
            // the entries unequal.
            if (!images.contentEquals(other.images)) return false
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + sdk.hashCode()
            result = 31 * result + images.contentHashCode()
            result = 31 * result + content.hashCode()
            return result
        }
    }

    /**
     * This class has only String fields, so the generated equals and hashCode are enough and
     * ShareInfo can call sdk.hashCode() directly.
     */
    @Keep
    @Parcelize
    data class SdkInfo(
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("icon")
        val icon: String,
    ) : Parcelable


}
