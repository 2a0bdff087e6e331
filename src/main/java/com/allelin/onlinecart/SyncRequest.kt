/*
 * Groups optional cart changes (booking, entries, vouchers, delivery, pickup instructions, payment
 * token and courier) into one sync request.
 */
package com.allelin.onlinecart

/**
 * Every field defaults to null, so a caller passes only the changes it sets.
 */
data class SyncRequest(
    val booking: SyncBookingRequest? = null,
    val entries: List<SyncEntryRequest>? = null,
    val voucher: String? = null,
    val releaseVoucher: String? = null,
    val delivery: DeliveryModification? = null,
    val pickupInstructions: PickupInstructions? = null,
    val paymentToken: String? = null,
    val courier: CourierModification? = null,
)
