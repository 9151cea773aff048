/*
 * Finishes a filter-panel collapse: when the animation ends it hides the given layout and the
 * fixed background, then clears filterClosing on the fragment.
 */
package com.pellavio.android.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * HomeFragment 内部使用的动画监听器：收起动画结束时隐藏筛选面板与遮罩，并重置收起标记。
 */
class HomeFragmentCollapseListener(
    private val layout: ConstraintLayout,
    private val fragment: HomeFragment,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        // AnimatorListenerAdapter's own onAnimationEnd does nothing.
        super.onAnimationEnd(animation)
        layout.visibility = View.GONE
        fragment.filterClosing = false
        fragment.binding.meituandaodianFixedBg.visibility = View.GONE
    }
}
