/*
 * Describes one delivery fulfillment option: its method, lead time, shipping size and weight as
 * strings, rate type and rates.
 */
package com.allelin.pcx.services.productdiscovery

data class DeliveryFulfillmentResponse(
    val type: DiscoveryFulfillmentMethod,
    val leadTime: Int,
    val shippingLength: String,
    val shippingWidth: String,
    val shippingHeight: String,
    val shippingWeight: String,
    val rateType: RateType,
    val rates: List<RateResponse>
)
