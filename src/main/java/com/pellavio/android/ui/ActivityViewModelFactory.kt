/*
 * Lets a fragment build view models with its host activity's default factory.
 */
package com.pellavio.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityViewModelFactory(): ViewModelProvider.Factory =
    requireActivity().defaultViewModelProviderFactory
