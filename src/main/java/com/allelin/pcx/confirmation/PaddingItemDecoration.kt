package com.allelin.pcx.confirmation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads every row by [startPadding] and [endPadding] on its sides and leaves [dividerPadding]
 * between consecutive rows (none above the first row).
 */
class PaddingItemDecoration(
    private val startPadding: Int,
    private val endPadding: Int,
    private val dividerPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) > 0) dividerPadding else 0
        outRect.set(startPadding, top, endPadding, 0)
    }
}
