/*
 * Builds the serviceability request from a delivery address. Together with the address and check
 * closures it forms the chain from text to address, to request, to response stream.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.DeliveryAddress
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCheckServiceabilityResponseRequestClosure : Function<DeliveryAddress, ServiceabilityRequest> {
    override fun apply(address: DeliveryAddress): ServiceabilityRequest =
        ServiceabilityRequest(address)
}
