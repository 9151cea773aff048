/*
 * Starts four loads in the caller's scope without waiting; each async's Deferred result is
 * discarded, so nothing here awaits them.
 */
package com.pellavio.android.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 并发发起首页四块数据的异步拉取。
 */
internal fun HomeFragment.launchDataLoads(scope: CoroutineScope) {
    scope.async { loadIndexData() }
    scope.async { loadTakeData() }
    scope.async { loadLifeData() }
    scope.async { loadDaodianData() }
}
