/*
 * Defines the navigation events a product tile screen can raise. There are two actions without
 * arguments, a grocery tile click carrying an id, and a marketplace tile click carrying an id plus
 * an optional product.
 */
package com.allelin.producttile

import com.allelin.coordinator.NavigationEvent
import com.allelin.discovery.repository.MarketplaceProduct

sealed class ProductTileEvent : NavigationEvent {
    object ReloadClicked : ProductTileEvent()
    object ClearFiltersClicked : ProductTileEvent()

    data class GroceryTileClicked(
        val id: String
    ) : ProductTileEvent()

    data class MarketplaceTileClicked(
        val id: String,
        val product: MarketplaceProduct?
    ) : ProductTileEvent()
}
