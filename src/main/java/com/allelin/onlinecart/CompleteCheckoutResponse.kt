/*
 * Result of completing a checkout; every field is nullable.
 */
package com.allelin.onlinecart

data class CompleteCheckoutResponse(
    val cartId: String?,
    val successful: List<OrderPlaced>?,
    val pickupPlacedOrderCount: Int?,
    val deliveryPlacedOrderCount: Int?,
    var skipped: List<OrderPlaced>?
) {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
