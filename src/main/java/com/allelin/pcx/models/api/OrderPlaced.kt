/*
 * Result of placing an order: a nullable order id, a required internal id, the fulfillment method
 * and an optional error.
 */
package com.allelin.pcx.models.api

data class OrderPlaced(
    var orderId: String?,
    var internalOrderId: String,
    var fulfillmentType: FulfillmentMethod,
    val error: CartErrorResponse?,
)
