/*
 * Ties a FliterType and a Home.NavNormalItem to a mutable active flag.
 */
package app.filter

import com.pellavio.android.adapter.FliterType
import com.pellavio.android.data.Home

data class FilterItemData(val type: FliterType, var active: Boolean, val data: Home.NavNormalItem)
