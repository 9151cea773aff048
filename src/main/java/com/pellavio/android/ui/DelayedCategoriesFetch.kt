/*
 * Suspending helper launched from FilterAnimatorListener; activeFilter must still be non-null
 * after the 200 ms pause.
 */
package com.pellavio.android.ui

import kotlinx.coroutines.delay

/**
 * 延时 200 毫秒后，按当前选中的主分类拉取分类数据。
 */
internal suspend fun HomeFragment.fetchCategoriesAfterDelay() {
    delay(200)
    viewModel.fetchCategories(requireContext(), activeFilter!!.cateMainOption.selectedValue())
}
