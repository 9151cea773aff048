/*
 * Names the pages a launch link can open; Empty means none.
 */
package com.pellavio.android

enum class SchemePage {
    Home, Invite, User,
    Empty,
}
