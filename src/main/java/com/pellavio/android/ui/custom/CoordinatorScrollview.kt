package com.pellavio.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

// 外层滚动到固定位置后, 继续滚动交给内部列表
/**
 * A NestedScrollView whose scrolling stops at a ceiling set with setMaxScrollY. Upward scrolling
 * that starts in the child list first scrolls this view up to the ceiling; past it, the list
 * scrolls. A drag or fling on this view that runs into the ceiling hands the rest to the list.
 * Scrolling back down is left to NestedScrollView: the list scrolls to its top first, and what it
 * cannot use scrolls this view.
 */
class CoordinatorScrollview(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    /**
     * Ceiling for scrollY. Until the caller sets one it is unlimited, so the view behaves like a
     * plain NestedScrollView.
     */
    private var maxY = Int.MAX_VALUE

    private var childList: RecyclerView? = null

    /**
     * The list that takes over the scrolling once this view reaches the ceiling.
     */
    fun setChildScrollView(view: RecyclerView) {
        childList = view
    }

    /**
     * Sets the ceiling and pulls the view back to it when it is already further down.
     */
    fun setMaxScrollY(maxScrollY: Int) {
        // Negative values become 0; a ceiling of 0 means this view cannot scroll at all.
        maxY = max(0, maxScrollY)
        if (scrollY > maxY) {
            scrollTo(scrollX, maxY)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // View.scrollBy goes through scrollTo, so no scroll path can leave scrollY above maxY.
        super.scrollTo(x, min(y, maxY))
    }

    /**
     * Drags and flings on this view scroll through here. The part of a step beyond the ceiling is
     * given to the list instead.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (scrollY > maxY) {
            // Only the overshoot goes to the list. From scrollY 300, with maxY 400 and a step to
            // 450, the list scrolls 50.
            childList?.scrollBy(0, scrollY - max(maxY, this.scrollY))
            super.onOverScrolled(scrollX, maxY, clampedX, true)
            return
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * At the ceiling an upward fling belongs to the list; HomeFragment's fling(0) still stops this
     * view as before.
     */
    override fun fling(velocityY: Int) {
        val list = childList
        // Positive velocity moves the content up, toward the ceiling.
        if (velocityY > 0 && scrollY >= maxY && list != null) {
            list.fling(0, velocityY)
            return
        }
        super.fling(velocityY)
    }

    /**
     * Before the list scrolls up, this view takes as much of the step as it can below the ceiling.
     * Downward steps and anything left over go the usual way.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < maxY) {
            val before = scrollY
            // Takes no more than the room left. At scrollY 380 with maxY 400 and dy 50, this view
            // uses 20 and the list gets 30.
            scrollBy(0, min(dy, maxY - before))
            val used = scrollY - before
            // used is 0 when the view is already at the ceiling, and the default handling runs.
            if (used > 0) {
                consumed[1] = used
                return
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
