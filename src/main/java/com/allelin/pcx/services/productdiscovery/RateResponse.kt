/*
 * Pairs a discovery fulfillment method with a carrier service, freight flag and duration text.
 */
package com.allelin.pcx.services.productdiscovery

import com.allelin.pcx.models.api.ShippingCarrierOptionType

data class RateResponse(
    val unit: String,
    val name: DiscoveryFulfillmentMethod,
    val carrierService: ShippingCarrierOptionType,
    val isFreight: Boolean,
    val duration: String
)
