/*
 * Groups price, wasPrice and comparisonPrices, each of which may be null.
 */
package com.allelin.pcx.models.api

data class Prices(
    val price: Price?,
    val wasPrice: Price?,
    val comparisonPrices: List<Price>?
)
