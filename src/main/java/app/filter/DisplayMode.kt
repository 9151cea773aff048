package app.filter

/**
 * Int flags used as view types; OFF is 0 and ON is 1.
 */
object DisplayMode {
    val OFF = 0
    val ON = 1
}
