/*
 * Holds a marketplace product with its variant list; image, price and wasPrice are nullable, so
 * readers must handle their absence.
 */
package com.allelin.discovery.repository

import java.math.BigDecimal

data class MarketplaceProduct(
    val id: String,
    val title: String,
    val image: String?,
    val vendorName: String,
    val longDescription: String,
    val brand: String,
    val variants: List<Variant>,
    val price: BigDecimal?,
    val wasPrice: BigDecimal?
) {

    companion object
}
