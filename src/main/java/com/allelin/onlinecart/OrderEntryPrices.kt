/*
 * Price amounts for one order entry; only the undiscounted total may be null.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class OrderEntryPrices(
    val totalPriceWithoutDiscount: BigDecimal?,
    val totalPrice: BigDecimal,
    val unitPrice: BigDecimal
)
