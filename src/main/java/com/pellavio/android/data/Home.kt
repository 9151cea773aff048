/*
 * Gson response models for the home tab, the city picker, the list filters and the in-store deal
 * list. Each ResponseX class wraps the server's code and msg around one payload type. TakeJump and
 * TakeJumpInfo are Parcelable so jump targets can travel in intents and bundles. ActiveFilter
 * holds the user's current choice in each filter group as a FilterOption.
 */
package com.pellavio.android.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Home tab models. Gson fills them; the JSON keys are the property names.
 */
class Home {

    /**
     * Parcelize needs every property type to be parcelable, which is why TakeJump can hold this
     * class.
     */
    @Parcelize
    data class TakeJumpInfo(
        val link: String,
        val wx_miniprogram_path: String,
        val wx_miniprogram_appid: String,
        val wx_miniprogram_username: String
    ) : Parcelable

    /**
     * track is Report.ReportWaimaiData, itself Parcelize, so a TakeJump parcels in full.
     */
    @Parcelize
    data class TakeJump(
        val jump_type: String,
        val jump_info: TakeJumpInfo,
        val type: String,
        val button_text: String,
        val track: Report.ReportWaimaiData
    ) : Parcelable

    /**
     * Not Parcelable: banners are read from the response and not passed on between screens as
     * objects.
     */
    data class Banner(val banner_img: String, val jump_type: String, val jump_info: TakeJumpInfo)

    data class AccountInfo(val account_id: String, val nickname: String, val headimg: String, val balance: String)

    /**
     * account_info is nullable, so a response without an account still parses, and callers must
     * check it before use.
     */
    class Data(val account_info: AccountInfo?, val banners: Array<Banner>)

    class ResponseData(val code: String, val msg: String, val data: Data)

    data class TakeData(
        val channel: String,
        val icon: String,
        val max_price: String,
        val title: String,
        val desc: String,
        val list: Array<TakeJump>
    )

    class ServiceList(val service_list: Array<TakeData>)

    class ResponseTakeData(val code: String, val msg: String, val data: ServiceList)

    data class LifeData(
        val jump_type: String,
        val jump_info: TakeJumpInfo,
        val channel: String,
        val title: String,
        val desc: String,
        val tips: String,
        val desc_bg_color: String,
        val icon: String,
        val track: Report.ReportWaimaiData
    )

    class LifeServiceList(val service_list: Array<LifeData>)

    class ResponseLifeData(val code: String, val msg: String, val data: LifeServiceList)

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson then
     * keeps these defaults for keys the JSON lacks, and the var fields can be filled in later.
     */
    data class CityData(
        var city_id: Int = 0,
        var city_name: String = "",
        var province: String = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        var address: String = "",
        var is_geo: Boolean = false
    )

    data class ListCityItemData(val city_id: String, val city_name: String, val pinyin: String)

    class City(val city_id: Int, val city_name: String)

    class CityResult(val city: City)

    class ResponseCityData(val code: String, val msg: String, val data: CityResult)

    data class NavNormalItem(val id: Int, val value: String)

    class NavListData(val default: Int, val target: String, val list: Array<NavNormalItem>)

    class NavRegion(val name: String, val list: Array<NavNormalItem>)

    class NavRegionsData(val default: Int, val target: String, val list: Array<NavRegion>)

    class FilterDefault(val price: Int, val type: Int)

    class FilterList(val list: Array<NavNormalItem>)

    class NavFiltersData(val default: FilterDefault, val target: String, val price: FilterList, val type: FilterList)

    class NavsData(
        val categories: NavListData,
        val sorts: NavListData,
        val regions: NavRegionsData,
        val filters: NavFiltersData
    )

    class NavResult(val navs: NavsData)

    class ResponseNavData(val code: String, val msg: String, val data: NavResult)

    class CateSubList(val list: Array<NavNormalItem>)

    class ResponseCateSubData(val code: String, val msg: String, val data: CateSubList)

    /** One selected filter: the request sends it as `key: value`, key being the server's target. */
    class FilterOption(var id: Int = 0, var target: String = "") {
        // key and value are plain views of target and id. For example, id 3 with target "price" is
        // sent as price: 3.
        val key: String get() = target
        val value: Int get() = id
        fun selectedValue(): Int = id
    }

    /**
     * One option per filter group. Each starts at id 0 with an empty target until a choice
     * overwrites it in place, because the fields are val while the options are mutable.
     */
    class ActiveFilter {
        val cateOption = FilterOption()
        val cateMainOption = FilterOption()
        val smartOption = FilterOption()
        val nearOption = FilterOption()
        val nearMainOption = FilterOption()
        val filterPriceOption = FilterOption()
        val filterTypeOption = FilterOption()
    }

    class ShopInfo(
        val shopName: String,
        val shopPower: Int,
        val pricePerson: String,
        val distanceToShow: String,
        val ninetyDaysSaleCount: String,
        val isMustEat: Boolean,
        val cateName: String?,
        val regionName: String?,
        val shopImg: String,
        val bigSaveMoney: String,
        val address: String
    )

    /**
     * jumpData reuses TakeJump, so tapping a deal follows the same jump rules as the service
     * entries.
     */
    data class DaodianDealData(
        val dealType: Int,
        val dealTitle: String,
        val finalPrice: String,
        val marketPrice: String,
        val rewardPrice: String,
        val discount: String,
        val couponPrice: String,
        val halfYearSale: String,
        val defaultPic: String,
        val jumpData: TakeJump
    )

    /**
     * Both deal arrays are nullable, so a shop may come with one kind, both or neither.
     */
    class DaodianListData(
        val shopInfo: ShopInfo,
        val dealType_1: Array<DaodianDealData>?,
        val dealType_2: Array<DaodianDealData>?,
        val detail_params: String
    )

    /**
     * list holds one entry per shop, each with its own deals.
     */
    class DaodianPage(val last_shop: String, val list: Array<DaodianListData>)

    class ResponseDaodianData(val code: String, val msg: String, val data: DaodianPage)
}
