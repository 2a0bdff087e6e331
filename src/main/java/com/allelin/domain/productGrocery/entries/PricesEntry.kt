/*
 * Groups the current price, an earlier price and comparison prices, each optional.
 */
package com.allelin.domain.productGrocery.entries

data class PricesEntry(
    val price: PriceEntry?,
    val wasPrice: PriceEntry?,
    val comparisonPrices: List<PriceEntry>?
)
