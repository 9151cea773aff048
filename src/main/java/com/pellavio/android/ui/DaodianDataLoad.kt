/*
 * Used by launchDataLoads; requireContext throws when the fragment is not attached.
 */
package com.pellavio.android.ui

/**
 * 到店业务的数据拉取入口：委托给 ViewModel。
 */
internal fun HomeFragment.loadDaodianData() {
    viewModel.initDaodianData(requireContext())
}
