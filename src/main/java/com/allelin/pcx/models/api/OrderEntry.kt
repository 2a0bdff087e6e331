/*
 * Holds one order line: its offer, optional prices, substitution preference and shipment tracking.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal
import java.util.Date

/**
 * Only quantity can be reassigned; numberOfItems may be null.
 */
data class OrderEntry(
    var quantity: Int,
    val numberOfItems: BigDecimal?,
    val offer: OrderEntryOffer,
    val prices: OrderEntryPrices?,
    val substitutionPreference: OrderEntrySubstitutionPreference?,
    val shippingTracking: OrderEntryShipmentTracking?,
    val creationTime: Date
)
