package app.filter

/**
 * first is 0 and second is 1, as plain Ints.
 */
object ViewMode {
    const val first = 0
    const val second = 1
}
