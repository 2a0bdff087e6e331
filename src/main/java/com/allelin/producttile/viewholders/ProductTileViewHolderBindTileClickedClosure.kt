/*
 * Sends the tapped tile's SKU to the shared coordinator as a GroceryTileClicked event; does
 * nothing while no coordinator instance exists.
 */
package com.allelin.producttile.viewholders

import com.allelin.producttile.ProductTileCoordinator
import com.allelin.producttile.ProductTileEvent

import io.reactivex.functions.Consumer

internal object ProductTileViewHolderBindTileClickedClosure : Consumer<String> {
    override fun accept(sku: String) {
        ProductTileCoordinator.instance?.perform(ProductTileEvent.GroceryTileClicked(sku))
    }
}
