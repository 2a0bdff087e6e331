/*
 * Holds a serviceability result whose pickup location may be null.
 */
package com.allelin.pcxfulfillmentcore.repository.model

data class ServiceabilityResponse(val fulfillmentPickupLocation: FulfillmentPickupLocation?)
