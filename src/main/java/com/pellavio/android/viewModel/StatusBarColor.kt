/*
 * Lists three status bar colour choices: gray, red and white.
 */
package com.pellavio.android.viewModel

enum class StatusBarColor {
    Gray,
    Red,
    White
}
