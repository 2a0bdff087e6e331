/*
 * Pairs a DeliveryOffer with product-level brand, title and description, plus an optional variant
 * theme.
 */
package com.allelin.discovery.repository

data class MarketplaceOffer(
    val brand: String,
    val shortDescription: String,
    val title: String,
    val offer: DeliveryOffer,
    val variantTheme: VariantTheme?
) {

    companion object
}
