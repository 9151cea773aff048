/*
 * Progress states of the WeChat account save request in SettingWechatViewModel.
 */
package com.pellavio.android.viewModel

enum class SettingWchatRequestStatus {
    Running,
    Error,
    Success
}
