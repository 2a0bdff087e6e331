/*
 * Carries the result of placing an order: a nullable order id, an internal id, the fulfillment
 * type and a nullable error.
 */
package com.allelin.onlinecart

data class OrderPlaced(
    var orderId: String?,
    var internalOrderId: String,
    var fulfillmentType: FulfillmentType,
    val error: OnlineCartError?
){
    companion object
}
