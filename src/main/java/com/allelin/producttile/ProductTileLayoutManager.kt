/*
 * Lays product tiles out in a two-column grid. Product and loading tiles take one column, while
 * headers, error and empty states span both.
 */
package com.allelin.producttile

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.allelin.producttile.Models.*

private const val spanCount = 2

class ProductTileLayoutManager(
    context: Context,
    adapter: ProductTileAdapter
) : GridLayoutManager(
    context,
    spanCount
) {
    init {
        // Full-width rows for headers and empty/error states, half-width for product tiles
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions outside the adapter's range fall back to one column. The view type is used
            // as an index into Models.values(), so the adapter's view types must be enum ordinals,
            // and an out-of-range type throws. For example, a SWITCH_HEADER returns 2 and a
            // PRODUCT_TILE returns 1. The when is exhaustive, so a new Models entry needs a branch
            // here.
            override fun getSpanSize(position: Int) =
                if (position in 0..(adapter.itemCount - 1)) {
                    if (when (Models.values()[adapter.getItemViewType(position)]
                    ) {
                            PRODUCT_TILE,
                            MKT_PRODUCT_TILE,
                            PRODUCT_TILE_LOADING -> false

                            ERROR,
                            EMPTY_FILTER,
                            EMPTY_SEARCH,
                            SWITCH_HEADER,
                            EMPTY_FAVOURITES -> true
                        }
                    ) {
                        spanCount
                    } else {
                        1
                    }
                } else {
                    1
                }
        }
    }
}
