/*
 * Display model for pickup where a booking takes priority over a preferred store: the location
 * falls back to the store name, times come only from the booking, and two flags choose between the
 * preferred store and the timeslot.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.OnlineBooking
import com.allelin.pcxcore.ext.formatDateInMMMDD
import com.allelin.pcxcore.ext.formatTimeInHMMAA

open class PickupViewModel(
    val booking: OnlineBooking? = null,
    preferredStore: PreferredFulfillmentDetails? = null
): FulfillmentItemViewModel() {
    val location: String? = booking?.name ?: preferredStore?.name
    val pickupStartTime: String = booking?.pickupStartTime?.formatTimeInHMMAA() ?: ""
    val pickupEndTime: String = booking?.pickupEndTime?.formatTimeInHMMAA() ?: ""
    val pickupDate: String = booking?.pickupEndTime?.formatDateInMMMDD() ?: ""
    val hasTimeslot: Boolean = booking?.pickupStartTime != null && !booking.name.isNullOrEmpty()
    /**
     * A null booking counts as an empty name, so with no booking and a non-empty store id this is
     * true and the timeslot is hidden.
     */
    val shouldShowPreferredStore: Boolean = booking?.name.isNullOrEmpty() && !preferredStore?.storeId.isNullOrEmpty()
    /**
     * The location can come from the store name alone, so this needs a non-empty location and the
     * preferred store flag being false.
     */
    val shouldShowTimeslot: Boolean = !location.isNullOrEmpty() && !shouldShowPreferredStore
    val preferredStoreId: String? = preferredStore?.storeId
}
