/*
 * Carries a single required, non-null delivery address as its only field.
 */
package com.allelin.pcx.models.api

data class ServiceabilityRequest (
    val deliveryAddress: DeliveryAddress
)
