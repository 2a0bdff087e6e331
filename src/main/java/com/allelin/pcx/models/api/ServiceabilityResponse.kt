/*
 * Gson fills fulfillmentPickupLocations from the JSON key pickupLocations, because the annotation
 * maps it to that name.
 */
package com.allelin.pcx.models.api

import com.google.gson.annotations.SerializedName

data class ServiceabilityResponse(
    @SerializedName("pickupLocations")
    val fulfillmentPickupLocations: List<FulfillmentPickupLocation>?
)
