/*
 * Tab constants: NONE is file-private; ONE and TWO are public.
 */
package app.filter

private const val NONE = 0
val ONE = 1
val TWO = 2
