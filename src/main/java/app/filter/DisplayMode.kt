package app.filter

/**
 * Int flags; OFF is 0 and ON is 1.
 */
object DisplayMode {
    const val OFF = 0
    const val ON = 1
}
