package app.filter

/**
 * FIRST is 0 and SECOND is 1, as plain top-level Ints.
 */
val FIRST = 0
val SECOND = 1
