/*
 * Spaces rows in a vertical list: 16dp on each side and 4dp above and below, doubled to 8dp above
 * the first row and below the last.
 */
package com.allelin.cnc.feature.timeslot

import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TimeslotSuggestionDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val smallSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4.0f,
            parent.context.resources.displayMetrics
        ).toInt()

        val largeSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16.0f,
            parent.context.resources.displayMetrics
        ).toInt()

        val position = parent.getChildLayoutPosition(view)
        val isFirst = position == 0
        // With no adapter attached, itemCount is null, the is Int check fails, and no row is
        // treated as last.
        val isLast = parent.adapter?.itemCount.let { it is Int && position == it - 1 }

        outRect.top = if (isFirst) 2 * smallSpacing else smallSpacing
        outRect.bottom = if (isLast) 2 * smallSpacing else smallSpacing
        outRect.left = largeSpacing
        outRect.right = largeSpacing
    }
}
