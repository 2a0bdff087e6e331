/*
 * Passes serviceability data only when both the store id and the postal code are non-null; if
 * either is missing, the item is dropped.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.Predicate

internal object ChooseFulfillmentViewModelInitHasStoreAndPostalCodeClosure : Predicate<ServiceabilityData> {
    override fun test(serviceability: ServiceabilityData): Boolean =
        serviceability.storeId != null && serviceability.postalCode != null
}
