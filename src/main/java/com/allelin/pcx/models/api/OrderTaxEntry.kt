/*
 * One tax line: the rate, the tax amount, the product price total it covers and a tax type label.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class OrderTaxEntry(
    val rate: BigDecimal,
    val tax: BigDecimal,
    val totalProductPrice: BigDecimal,
    val taxType: String,
)
