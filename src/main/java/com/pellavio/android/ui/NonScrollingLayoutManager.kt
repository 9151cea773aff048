/*
 * Vertical, non-reversed LinearLayoutManager whose scroll checks both return false, so a
 * RecyclerView using it does not scroll by drag on either axis.
 */
package com.pellavio.android.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NonScrollingLayoutManager(
    activity: FragmentActivity,
) : LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
