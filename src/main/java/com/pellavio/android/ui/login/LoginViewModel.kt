package com.pellavio.android.ui.login

import androidx.lifecycle.ViewModel

/**
 * The login page's model (login_fragment's variable).
 */
class LoginViewModel : ViewModel()
