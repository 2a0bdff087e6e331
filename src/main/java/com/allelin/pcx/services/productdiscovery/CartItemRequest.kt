/*
 * Groups an offer id, item quantity and BigDecimal total price as one value.
 */
package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

data class CartItemRequest(
    val offerId: String,
    val quantity: Int,
    val totalPrice: BigDecimal
)
