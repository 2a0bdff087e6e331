package com.allelin.discovery.repository

/**
 * How a seller ships an offer: lead time in days, parcel size and weight as the seller gives them,
 * and the shipping rates on offer.
 */
data class DeliveryFulfillment(
    val type: FulfillmentType,
    val leadTime: Int,
    val shippingLength: String,
    val shippingWidth: String,
    val shippingHeight: String,
    val shippingWeight: String,
    val rateType: RateType,
    val rates: List<Rate>
)
