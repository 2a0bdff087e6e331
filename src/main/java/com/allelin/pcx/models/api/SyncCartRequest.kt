/*
 * Bundles cart changes into one request, nesting the booking and delivery update types and a
 * String-keyed map of SyncCartEntry values. Every field defaults to null, so a caller fills in
 * only the parts it changes.
 */
package com.allelin.pcx.models.api

data class SyncCartRequest(
    val booking: SyncCartBookingUpdate? = null,
    val delivery: SyncCartDeliveryUpdate? = null,
    val entries: Map<String, SyncCartEntry>? = null,
    val paymentToken: String? = null,
    val pickupInstructions: PickupInstructions? = null,
    val voucher: String? = null,
    val releaseVoucher: String? = null,
    val courier: CourierUpdate? = null
)
