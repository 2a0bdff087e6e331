/*
 * Declares the two reactive calls the repository delegates to: a serviceability check for a
 * request and a delivery-enabled flag.
 */
package com.allelin.pcxfulfillmentcore.repository

import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse
import io.reactivex.Observable

interface IFulfillmentDataService {
    fun checkServiceability(request: ServiceabilityRequest): Observable<ServiceabilityResponse>
    fun isDeliveryEnabled(): Observable<Boolean>
}
