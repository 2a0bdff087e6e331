/*
 * Describes a finished checkout, splitting OrderPlaced entries into successful and skipped lists.
 */
package com.allelin.pcx.models.api

/**
 * Every property is nullable, so readers must handle absent lists and counts.
 */
data class CompleteCheckoutResponse(
    val cartId: String?,
    val successful: List<OrderPlaced>?,
    val pickupPlacedOrderCount: Int?,
    val deliveryPlacedOrderCount: Int?,
    val skipped: List<OrderPlaced>?
)
