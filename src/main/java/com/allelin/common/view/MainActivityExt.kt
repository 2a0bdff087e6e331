/*
 * Routes product tile events raised in the main activity. Tile clicks present a product details
 * screen over the root controller with a vertical cover animation. Reload and clear-filter clicks
 * go to whichever controller is on top of the main stack.
 */
package com.allelin.common.view

import com.allelin.common.util.Either
import com.allelin.pcx.pdp.PcxProductDetailsViewController
import com.allelin.pcxcore.exhaustive
import com.allelin.producttile.IClearFiltersClickedHandler
import com.allelin.producttile.IReloadClickedHandler
import com.allelin.producttile.ProductTileEvent
import com.allelin.producttile.ProductTileEvent.ClearFiltersClicked
import com.allelin.producttile.ProductTileEvent.GroceryTileClicked
import com.allelin.producttile.ProductTileEvent.MarketplaceTileClicked
import com.allelin.producttile.ProductTileEvent.ReloadClicked
import teldara.viewcontroller.ViewControllerAnimation

/**
 * Both tile branches build the same details controller from the event id; only the Boolean
 * argument differs, true for grocery tiles and false for marketplace tiles.
 */
fun MainActivity.handleEvent(event: ProductTileEvent) {
    when (event) {
        is GroceryTileClicked ->
            rootViewController.present(
                    PcxProductDetailsViewController(this, Either.left(event.id), true, emptyList()),
                    ViewControllerAnimation.CoverVertical,
                    null
            )

        is MarketplaceTileClicked -> rootViewController.present(
                PcxProductDetailsViewController(this, Either.left(event.id), false, emptyList()),
                ViewControllerAnimation.CoverVertical,
                null
        )

        // If the top controller does not implement the handler interface, the as? cast yields null
        // and the click does nothing.
        ReloadClicked -> (mainViewController.topViewController as? IReloadClickedHandler)?.reload()

        ClearFiltersClicked -> (mainViewController.topViewController as? IClearFiltersClickedHandler)?.clearFilters()
    }.exhaustive
}
