package com.pellavio.android.ui

/**
 * 首页基础数据加载：以 ViewModel 拉取为准，UI 只负责触发。
 */
internal fun HomeFragment.loadIndexData() {
    // Only triggers the fetch; results arrive through the ViewModel, not here.
    viewModel.fetchIndexData()
}
