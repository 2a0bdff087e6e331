/*
 * Treats two serviceability data values as the same when they are equal by equals.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.BiPredicate

internal object ChooseFulfillmentViewModelInitSameServiceabilityClosure : BiPredicate<ServiceabilityData, ServiceabilityData> {
    override fun test(t1: ServiceabilityData, t2: ServiceabilityData): Boolean = t1 == t2
}
