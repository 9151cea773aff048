/*
 * Declares thirteen named constants with no data or behavior attached.
 */
package com.pellavio.android

enum class SettingName {
    Setting,
    Qa,
    Remind,
    OrderList,
    Friends,
    Income,
    Login,
    Withdraw,
    Mall,
    MallDetail,
    MallShare,
    DaoDianDetail,
    CityPicker

}
