/*
 * Carries a serviceability state plus an optional postal code, store id and time window.
 */
package com.allelin.pcxfulfillment.viewmodel

import java.util.Date

data class ServiceabilityData(
    val state: ServiceabilityState,
    val postalCode: String? = null,
    val storeId: String? = null,
    val startTime: Date? = null,
    val endTime: Date? = null
)
