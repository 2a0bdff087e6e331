/*
 * Discards the Unit trigger value and returns the paired serviceability data unchanged.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.BiFunction

class ChooseFulfillmentViewModelInitInlinedWithLatestFromCurrentStateClosure : BiFunction<Unit, ServiceabilityData, ServiceabilityData> {
    override fun apply(t1: Unit, t2: ServiceabilityData): ServiceabilityData = t2!!
}
