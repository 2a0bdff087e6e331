/*
 * User actions on a product tile, each reported through value as a hyphenated event name, such as
 * add-to-cart for AddToCart.
 */
package com.allelin.producttile.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class ProductTileAnalyticsUserEvent(private val key: String? = null): IAnalyticsKey {
    OpenDeals("view-deal"), AddToCart("add-to-cart"), RemoveFromCart("remove-from-cart"),
    IncreaseQuantity("add-quantity"), DecreaseQuantity("remove-quantity"), FavouriteItem("add-favourite"),
    UnfavouriteItem("remove-favourite");

    override val value: String
        get() {
            // A missing or blank key would give the lowercased enum name instead.
            return if (key.isNullOrBlank()) name.toLowerCase() else key
        }
}
