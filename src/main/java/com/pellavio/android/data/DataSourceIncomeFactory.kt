/*
 * Creates a new DataSourceIncome each time Paging requests one and posts it through incomeSource,
 * so observers can reach the source now backing the list.
 */
package com.pellavio.android.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

class DataSourceIncomeFactory : DataSource.Factory<Int, Income.ListData>() {

  private val incomeData = MutableLiveData<DataSourceIncome>()
  val incomeSource: LiveData<DataSourceIncome> = incomeData

  override fun create(): DataSource<Int, Income.ListData> {
    val income = DataSourceIncome()
    incomeData.postValue(income)
    return income
  }
}
