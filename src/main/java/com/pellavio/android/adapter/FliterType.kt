/*
 * Declares eight named constants with no data or behavior attached.
 */
package com.pellavio.android.adapter

enum class FliterType {
    Type,
    TypeMain,
    Near,
    NearMain,
    Smart,
    Filter,
    FilterPrice,
    FilterType
}
