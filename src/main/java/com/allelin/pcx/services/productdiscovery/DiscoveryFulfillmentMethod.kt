package com.allelin.pcx.services.productdiscovery

/**
 * Json model for how an offer is fulfilled; lower-case constants match their wire values.
 */
enum class DiscoveryFulfillmentMethod {
    pickup,
    delivery,
    courier
}
