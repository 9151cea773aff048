/*
 * Lets a fragment reach its host activity's ViewModelStore, which is shared across the activity.
 */
package com.pellavio.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.activityViewModelStore(): ViewModelStore = requireActivity().viewModelStore
