/*
 * Immutable pairing of a FliterType with a display name string.
 */
package app.filter

import com.pellavio.android.adapter.FliterType

data class FilterData(val typeValue: FliterType, val nameValue: String)
