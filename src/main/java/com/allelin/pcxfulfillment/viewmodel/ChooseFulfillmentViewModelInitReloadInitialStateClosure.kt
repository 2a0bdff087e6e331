/*
 * Stateless RxJava mapping function that turns an optional postal code into ServiceabilityData in
 * the Initial state, carrying the wrapped value as is.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxcore.Optional

import io.reactivex.functions.Function

internal object ChooseFulfillmentViewModelInitReloadInitialStateClosure : Function<Optional<String>, ServiceabilityData> {

    override fun apply(it: Optional<String>): ServiceabilityData {
        return ServiceabilityData(
            state = ServiceabilityState.Initial,
            postalCode = it.value
        )
    }

}
