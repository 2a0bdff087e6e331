package com.allelin.marketplacecartui.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.DeliveryAddress
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest

import io.reactivex.functions.Function

/**
 * build a serviceability request from the postal code
 */
internal object CartViewModelInitIsServiceableRequestClosure : Function<String, ServiceabilityRequest> {
    override fun apply(it: String): ServiceabilityRequest {
        // Only the postal code is filled; other delivery address fields take their defaults.
        return ServiceabilityRequest(
            deliveryAddress = DeliveryAddress(
                postalCode = it
            )
        )
    }
}
