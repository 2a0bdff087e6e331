/*
 * Holds shipment tracking for an order entry; all three fields are non-null strings.
 */
package com.allelin.pcx.models.api

data class OrderEntryShipmentTracking(
    val dateShipped: String,
    val trackingId: String,
    val carrier: String
)
