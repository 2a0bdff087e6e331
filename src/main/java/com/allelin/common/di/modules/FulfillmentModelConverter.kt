/*
 * Maps fulfillment serviceability types between the repository layer and the API layer. Requests
 * go from repository to API, with the delivery address copied field by field. A nullable API
 * pickup location comes back wrapped in a repository ServiceabilityResponse.
 */
package com.allelin.common.di.modules

import com.allelin.pcx.models.api.DeliveryAddress
import com.allelin.pcx.models.api.FulfillmentPickupLocation
import com.allelin.pcx.models.api.ServiceabilityRequest
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse

// Convert repository model to API model
fun com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityRequest.toApiModel(): ServiceabilityRequest {
    // Only the delivery address is sent, and it goes through the address conversion below.
    return ServiceabilityRequest(deliveryAddress.toApiModel())
}

// Convert repository model to API model
fun com.allelin.pcxfulfillmentcore.repository.model.DeliveryAddress.toApiModel(): DeliveryAddress {
    // Country is the only field transformed, reduced to its shortForm; a null country stays null.
    return DeliveryAddress(
        addressLineOne,
        addressLineTwo,
        city,
        province,
        postalCode,
        country?.shortForm()
    )
}

// Convert API model to repository model
fun FulfillmentPickupLocation?.toRepositoryModel(): ServiceabilityResponse {
    // A null receiver still yields a ServiceabilityResponse, whose location is null; only id and
    // banner are carried over.
    val location = this?.let {
        com.allelin.pcxfulfillmentcore.repository.model.FulfillmentPickupLocation(it.id, it.banner)
    }
    return ServiceabilityResponse(location)
}
