/*
 * Stateless RxJava mapping function that wraps a postal code string into a ServiceabilityRequest.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.DeliveryAddress
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitContinuePreferredDeliveryRequestClosure : Function<String, ServiceabilityRequest> {

    override fun apply(it: String): ServiceabilityRequest {

        // Only postalCode is passed to DeliveryAddress; the request carries no other address data
        // from this input.
        return ServiceabilityRequest(
            deliveryAddress = DeliveryAddress(
                postalCode = it
            )
        )
    }
}
