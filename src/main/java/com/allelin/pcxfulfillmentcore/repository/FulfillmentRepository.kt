/*
 * Passes each serviceability check and delivery-enabled query unchanged to the injected data
 * service and returns that service's Observable as is.
 */
package com.allelin.pcxfulfillmentcore.repository

import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse
import io.reactivex.Observable

// Wrapper around the fulfillment data service.
open class FulfillmentRepository(private val service: IFulfillmentDataService) {
    /**
     * Both methods are open, so a subclass can replace either call without changing the service.
     */
    open fun checkServiceability(request: ServiceabilityRequest): Observable<ServiceabilityResponse> = service.checkServiceability(request)
    open fun isDeliveryEnabled(): Observable<Boolean> = service.isDeliveryEnabled()
}
