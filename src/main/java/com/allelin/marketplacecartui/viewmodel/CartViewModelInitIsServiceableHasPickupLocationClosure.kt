package com.allelin.marketplacecartui.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse

import io.reactivex.functions.Function

internal object CartViewModelInitIsServiceableHasPickupLocationClosure : Function<ServiceabilityResponse, Boolean> {
    /**
     * A response counts as serviceable only when it includes a pickup location.
     */
    override fun apply(it: ServiceabilityResponse): Boolean {
        return it.fulfillmentPickupLocation != null
    }
}
