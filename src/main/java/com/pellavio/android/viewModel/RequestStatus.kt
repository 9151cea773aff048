/*
 * Declares the fixed set of status values the view models in this package can report.
 */
package com.pellavio.android.viewModel

enum class RequestStatus {
    Loading,
    Complete,
    PrivacyRunning,
    PrivacyError,
    PrivacySuccess,
    LoginOutSucess,
    LoginOutError,

    DaodianStart,
    DaodianLoading,
    DaodianComplete,
    DaodianEmpty,
    DaodianEnd

}
