/*
 * A voucher on an order; only the applied discount amount is required, and the text fields may be
 * null.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class OrderVoucher(
    val id: String?,
    val description: String?,
    val code: String?,
    val name: String?,
    val appliedDiscount: BigDecimal,
)
