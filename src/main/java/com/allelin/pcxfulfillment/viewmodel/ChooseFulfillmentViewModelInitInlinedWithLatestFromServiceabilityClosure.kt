/*
 * Turns a serviceability response, the entered postal code and the current location banner into
 * serviceability data. The result is Available, with the pickup location id as store id, only when
 * the response has a pickup location whose banner matches the current banner ignoring case.
 * Otherwise the result is Unavailable and carries only the postal code.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse
import io.reactivex.functions.Function3

class ChooseFulfillmentViewModelInitInlinedWithLatestFromServiceabilityClosure : Function3<ServiceabilityResponse, String, String, ServiceabilityData> {

    override fun apply(serviceabilityResponse: ServiceabilityResponse,
                       postalCode: String,
                       currentLocationBanner: String): ServiceabilityData {
        // A pickup location with a null banner fails this match, which gives Unavailable.
        return if (serviceabilityResponse.fulfillmentPickupLocation != null
                && serviceabilityResponse.fulfillmentPickupLocation?.banner?.toLowerCase() == currentLocationBanner.toLowerCase()
        ) {
            ServiceabilityData(
                    state = ServiceabilityState.Available,
                    postalCode = postalCode,
                    storeId = serviceabilityResponse.fulfillmentPickupLocation?.id)
        } else {
            ServiceabilityData(
                    state = ServiceabilityState.Unavailable,
                    postalCode = postalCode)
        }
    }
}
