/*
 * Display model for an applied delivery that keeps the postal code and store id and turns optional
 * start and end times into preformatted strings.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxcore.ext.formatDateInMMMDD
import com.allelin.pcxcore.ext.formatTimeInHMMAA

import java.util.Date

class DeliveryAppliedStateViewModel(
    val postalCode: String,
    val storeId: String,
    startTime: Date? = null,
    endTime: Date? = null
): FulfillmentItemViewModel() {
    val pickupStartTime: String = startTime?.formatTimeInHMMAA() ?: ""
    val pickupEndTime: String = endTime?.formatTimeInHMMAA() ?: ""
    /**
     * The date is taken from endTime, not startTime, and a missing time gives an empty string.
     */
    val pickupDate: String = endTime?.formatDateInMMMDD() ?: ""
    /**
     * Both times must exist and differ by Date equality, so an equal start and end hides the time.
     */
    val shouldShowPickupTime: Boolean = (startTime != null) &&
            (endTime != null) &&
            (startTime != endTime)
}
