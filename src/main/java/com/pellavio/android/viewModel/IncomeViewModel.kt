/*
 * Backs the income page with a paged list of 20-row pages built from DataSourceIncomeFactory, and
 * a statistics header fetched separately from /profit/stats. The two are independent: refresh
 * reloads only the rows, so the header needs its own fetchStatsData call.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.toLiveData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.pellavio.android.data.DataSourceIncomeFactory
import com.pellavio.android.data.Income

/**
 * The income page: the statistics header (/profit/stats) and the paged rows (/profit/statsList).
 */
class IncomeViewModel : ViewModel() {

    private val incomeFactory = DataSourceIncomeFactory()

    val incomeList = incomeFactory.toLiveData(pageSize = 20)

    /** 0 each time a first page has been loaded. */
    val pageLive: LiveData<Int> = Transformations.map(incomeList) { 0 }

    private val stats = MutableLiveData<Income.StatsData>()
    val statsData: LiveData<Income.StatsData> = stats

    fun fetchStatsData() {
        Fuel.get("/profit/stats").responseString { result ->
            if (result is Result.Success) {
                try {
                    val response = Gson().fromJson(result.value, Income.ResponseStatsData::class.java)
                    // A "10000" answer without data is ignored as well, so statsData only ever
                    // receives non-null values.
                    if (response.code == "10000" && response.data != null) stats.value = response.data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Reloads the rows from their first page. */
    fun refresh() {
        // A no-op until incomeList has delivered its first list, because value is still null.
        incomeList.value?.dataSource?.invalidate()
    }
}
