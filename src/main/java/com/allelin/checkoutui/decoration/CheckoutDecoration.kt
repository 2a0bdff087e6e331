/*
 * Adds space around each RecyclerView item: 16dp on the left and right and 8dp above and below,
 * doubled to 16dp above the first item and below the last so the list's outer edges get more room.
 */
package com.allelin.checkoutui.decoration

import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CheckoutDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The dp values become pixels through the display density: at density 2.0, 8dp is 16px, so
        // the first item's top offset is 32px.
        val verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, parent.context.resources.displayMetrics
        ).toInt()
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, parent.context.resources.displayMetrics
        ).toInt()
        val position = parent.getChildLayoutPosition(view)
        val isTopCell = position == 0
        // With no adapter attached the item is never treated as the last one, so it keeps the
        // plain 8dp bottom.
        val isBottomCell = parent.adapter?.itemCount?.let { position == it - 1 } ?: false
        outRect.top = if (isTopCell) verticalPadding * 2 else verticalPadding
        outRect.bottom = if (isBottomCell) verticalPadding * 2 else verticalPadding
        outRect.left = horizontalPadding
        outRect.right = horizontalPadding
    }
}
