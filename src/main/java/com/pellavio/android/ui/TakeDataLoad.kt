package com.pellavio.android.ui

/**
 * take 业务的数据拉取：交给 ViewModel 触发。
 */
internal fun HomeFragment.loadTakeData() {
    // Context is read at call time; calling while detached throws.
    viewModel.fetchTakeData(requireContext())
}
