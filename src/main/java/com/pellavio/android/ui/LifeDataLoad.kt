package com.pellavio.android.ui

/**
 * 生活服务的数据拉取：交给 ViewModel 触发。
 */
internal fun HomeFragment.loadLifeData() {
    // requireContext throws when the fragment is not attached.
    viewModel.fetchLifeData(requireContext())
}
