/*
 * Wraps a bare postal code in a delivery address, passing only the postal code and leaving every
 * other field at its default.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.DeliveryAddress

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitCheckServiceabilityResponseAddressClosure : Function<String, DeliveryAddress> {
    override fun apply(postalCode: String): DeliveryAddress =
        DeliveryAddress(postalCode = postalCode)
}
