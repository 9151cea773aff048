package com.pellavio.android.viewModel

/**
 * States of a withdraw request.
 */
enum class WithdrawRequestStatus {
    /**
     * Reordering these changes each state's ordinal, and with it any comparison between states.
     */
    Running,
    Success,
    Error
}
