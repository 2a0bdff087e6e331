/*
 * Holds an order entry's price totals and sale price as exact decimals.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class OrderEntryPrices(
    val totalRegularPrice: BigDecimal,
    val totalSalePrice: BigDecimal,
    val salePrice: BigDecimal
)
