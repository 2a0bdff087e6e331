/*
 * Pairs a required pickup location with optional start and end dates, both null by default.
 */
package com.allelin.common.api.models.booking

data class BookingRequest(private val pickupLocationId: String, private val pickupStartDate: String? = null,
                          private val pickupEndDate: String? = null)
