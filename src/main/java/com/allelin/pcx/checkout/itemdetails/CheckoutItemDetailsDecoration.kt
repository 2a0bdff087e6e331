package com.allelin.pcx.checkout.itemdetails

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.itemdetailsui.viewmodel.RowType
import com.allelin.cnc.R

class CheckoutItemDetailsDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Top and horizontal spacing read the same dimension.
        val spacingTop = view.context.resources.getDimension(R.dimen.checkout_item_decoration_padding).toInt()
        val spacingHorizontal = view.context.resources.getDimension(R.dimen.checkout_item_decoration_padding).toInt()

        // Calculate positions for current view holder
        val currentPosition = parent.getChildLayoutPosition(view)
        val isTopItem = currentPosition == 0
        // The lookup yields null when the adapter is not this type or the position is
        // NO_POSITION (-1) or outside the current list.
        val currentItem = (parent.adapter as? CheckoutItemDetailsAdapter)?.items?.getOrNull(currentPosition)

        // Add spacing to top side only for the item quantity view holder or the first one
        outRect.top = if (currentItem !is RowType.ItemsQuantity && !isTopItem) 0 else spacingTop

        // Add another spacing on horizontal side
        outRect.bottom = 0
        outRect.left = spacingHorizontal
        outRect.right = spacingHorizontal
    }
}
