package app.filter

/**
 * first is 0 and second is 1, plain Ints used as view types.
 */
object ViewMode {
    val first = 0
    val second = 1
}
