/*
 * Holds a pickup time window, where either end may be null, plus a required pickup location id.
 */
package com.allelin.onlinecart

import java.util.Date

data class SyncBookingRequest(val pickupStartTime: Date?, val pickupEndTime: Date?, val pickupLocationId: String)
