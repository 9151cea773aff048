package com.pellavio.android.ui.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a horizontal margin on both sides of every page, so the neighbour pages of the share pager
 * peek in beside the current one.
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels; toInt truncates, so 12.6px becomes 12.
     */
    private val horizontalMarginPx = context.resources.getDimension(horizontalMargin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Both sides get the margin, so the gap between two pages is twice it.
        outRect.right = horizontalMarginPx
        outRect.left = horizontalMarginPx
    }
}
