/*
 * Derives the pickup details for a customer message from a booking: the pickup location's first
 * address line, the pickup day, and the start and end times as text.
 */
package com.allelin.common.api.models.customer

import com.allelin.common.api.models.cart.Booking
import com.allelin.pcxcore.ext.formatTimeInEEEE_MMMM_d
import com.allelin.pcxcore.ext.formatTimeInHHcMM

val Booking.messageSupplement: MessageSupplement
    get() {
        val address = pickupLocation.get().address.line1
        // A missing pickup start or end date gives an empty string, never null.
        val arrivalDate = pickupStartDate?.formatTimeInEEEE_MMMM_d ?: ""
        val startTime = pickupStartDate?.formatTimeInHHcMM ?: ""
        val endTime = pickupEndDate?.formatTimeInHHcMM ?: ""

        return MessageSupplement(address, arrivalDate, startTime, endTime)
    }
