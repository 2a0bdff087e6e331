/*
 * Open base class pairing a fulfillment type with optional booking, instructions, delivery and
 * courier details, all defaulting to null.
 */
package com.allelin.onlinecart

open class Fulfillment (
        val type: FulfillmentType,
        val pickupBooking: OnlineBooking? = null,
        val pickupInstructions: PickupInstructions? = null,
        val delivery: DeliveryLocation? = null,
        val courier: Courier? = null
) {
}
