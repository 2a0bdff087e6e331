/*
 * Open, non-data class wrapping the delivery address that a serviceability check sends.
 */
package com.allelin.pcxfulfillmentcore.repository.model

open class ServiceabilityRequest(
    val deliveryAddress: DeliveryAddress
) {
    companion object
}
