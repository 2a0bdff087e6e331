/*
 * Describes an order's fulfillment as a method type plus optional pickup, delivery and courier
 * details.
 */
package com.allelin.pcx.models.api

data class OrderFulfillment(
    val type: FulfillmentMethod,
    val pickupBooking: Booking?,
    val pickupInstructions: PickupInstructions?,
    val delivery: Delivery?,
    val courier: Courier?
)
