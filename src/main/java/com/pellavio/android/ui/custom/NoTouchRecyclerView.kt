package com.pellavio.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// 不响应触摸的列表, 点击交给外层条目
/**
 * A list used as part of a larger item. It takes no touches: neither it nor its rows react, and
 * since the touch is reported as unhandled, the enclosing item view receives it and gets the
 * click.
 */
class NoTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Returning false for the down event tells the parent nobody here wants the gesture, so the
     * parent's own onTouchEvent handles it and the rest of the gesture never reaches this view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children and RecyclerView's own scrolling never see the event, so the list cannot be
        // dragged either.
        return false
    }
}
