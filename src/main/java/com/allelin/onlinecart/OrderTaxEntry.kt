/*
 * Holds one tax line: the rate, the tax amount, the product total it applies to, and a tax type.
 */
package com.allelin.onlinecart

import java.math.BigDecimal

data class OrderTaxEntry(
    val rate: BigDecimal,
    val tax: BigDecimal,
    val totalProductPrice: BigDecimal,
    val taxType: String
)
