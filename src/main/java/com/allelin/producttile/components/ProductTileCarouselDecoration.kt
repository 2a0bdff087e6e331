/*
 * Adds spacing around product tiles in a RecyclerView, chosen by view-holder type. Tile and
 * loading holders get outer margins at the grid edges and inner margins between neighbours. Header
 * holders get fixed header padding, while error and empty-state holders, and any holder that is
 * not a PcExpressProductTileViewHolder, get no offset. Edge detection reads the
 * GridLayoutManager's span index and span-size lookup; with any other layout manager, every side
 * uses the inner margin.
 */
package com.allelin.producttile.components

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelin.producttile.R
import com.allelin.producttile.viewholders.MktProductTileViewHolder
import com.allelin.producttile.viewholders.PcExpressProductTileViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptyFavouritesViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptyFilterViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptySearchViewHolder
import com.allelin.producttile.viewholders.ProductTileErrorViewHolder
import com.allelin.producttile.viewholders.ProductTileLoadingViewHolder
import com.allelin.producttile.viewholders.ProductTileViewHolder
import com.allelin.producttile.viewholders.SwitchHeaderViewHolder

class ProductTileCarouselDecoration : RecyclerView.ItemDecoration() {
    private val displayMetrics = DisplayMetrics()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val context = view.context
        val viewHolder = parent.getChildViewHolder(view)
        // The subtype checks below rely on this base type; other holders keep zero offsets.
        if (viewHolder !is PcExpressProductTileViewHolder) return
        when (viewHolder) {
            is MktProductTileViewHolder, is ProductTileViewHolder, is ProductTileLoadingViewHolder -> {

                // getDimension returns pixels as a float, and toInt drops the fraction.
                val productTileOuterMargin = context.resources.getDimension(R.dimen.product_tile_outer_margin).toInt()
                val productTileInnerMargin = context.resources.getDimension(R.dimen.product_tile_inner_margin).toInt()
                var recyclerViewPosition = IntArray(2)
                view.getLocationInWindow(recyclerViewPosition)
                (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(displayMetrics)

                val layoutParams = view.layoutParams
                if (layoutParams is GridLayoutManager.LayoutParams) {
                    // In a two-column grid, span 0 takes the outer margin on its left and span 1
                    // takes it on its right; any other span index leaves left and right unchanged.
                    when (layoutParams.spanIndex) {
                        0 -> {
                            outRect.left = productTileOuterMargin
                            outRect.right = productTileInnerMargin
                        }
                        1 -> {
                            outRect.left = productTileInnerMargin
                            outRect.right = productTileOuterMargin
                        }
                    }
                } else {
                    // Outside a grid, both sides use the inner margin.
                    outRect.left = productTileInnerMargin
                    outRect.right = productTileInnerMargin
                }

                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount

                    var spanSoFar = 0
                    var firstRowItemIndex = 0
                    // Sums span sizes from position 0 until one row is filled. With spanCount 2
                    // and every span size 1, the loop stops at firstRowItemIndex 2, so positions 0
                    // and 1 take the outer top margin.
                    while (spanCount > spanSoFar) {
                        spanSoFar += (layoutManager.spanSizeLookup.getSpanSize(firstRowItemIndex))
                        firstRowItemIndex++
                    }
                    // Compares against the adapter position of the view.
                    if (firstRowItemIndex > parent.getChildAdapterPosition(view)) {
                        outRect.top = productTileOuterMargin
                    } else {
                        outRect.top = productTileInnerMargin
                    }

                    spanSoFar = 0
                    // A list with no adapter starts this walk at 0.
                    var lastRowItemIndex = parent.adapter?.itemCount ?: 0
                    // Walks backward from the item count, adding span sizes until a row's worth of
                    // spans is covered; views at or after the resulting index take the outer
                    // bottom margin.
                    while (spanCount > spanSoFar) {
                        spanSoFar += (layoutManager.spanSizeLookup.getSpanSize(lastRowItemIndex))
                        lastRowItemIndex -= 1
                    }
                    if (lastRowItemIndex <= parent.getChildAdapterPosition(view)) {
                        outRect.bottom = productTileOuterMargin
                    } else {
                        outRect.bottom = productTileInnerMargin
                    }
                } else {
                    // Without a grid there is no row to detect, so top and bottom use the inner
                    // margin.
                    outRect.top = productTileInnerMargin
                    outRect.bottom = productTileInnerMargin
                }
            }
            is ProductTileErrorViewHolder, is ProductTileEmptyFilterViewHolder, is ProductTileEmptySearchViewHolder, is ProductTileEmptyFavouritesViewHolder -> {}
            is SwitchHeaderViewHolder -> {
                // Headers use their own padding dimensions rather than the tile margins, the same
                // on left and right.
                outRect.left = context.resources.getDimension(R.dimen.header_horizontal_padding).toInt()
                outRect.right = context.resources.getDimension(R.dimen.header_horizontal_padding).toInt()
                outRect.top = context.resources.getDimension(R.dimen.header_top_padding).toInt()
                outRect.bottom = context.resources.getDimension(R.dimen.header_bottom_padding).toInt()
            }
        }
    }
}
