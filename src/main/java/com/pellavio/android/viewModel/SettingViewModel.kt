/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.pellavio.android.viewModel

import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel()
