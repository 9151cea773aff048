package app.filter

/**
 * Top-level Int flags; OFF is 0 and ON is 1.
 */
val OFF = 0
val ON = 1
