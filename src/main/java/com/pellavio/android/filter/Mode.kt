package com.pellavio.android.filter

/**
 * View types of a list with a footer row: shop rows and the loading footer.
 */
val MODE_ITEM = 1
/**
 * Must stay distinct from MODE_ITEM, as both are used as view types.
 */
val MODE_FOOTER = 2
