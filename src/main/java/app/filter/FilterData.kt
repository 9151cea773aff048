package app.filter

import com.pellavio.android.adapter.FliterType

data class FilterData(val type: FliterType, val name: String)
