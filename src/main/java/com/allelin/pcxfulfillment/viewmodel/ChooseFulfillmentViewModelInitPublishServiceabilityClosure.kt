/*
 * Forwards each serviceability data value it receives to the given publish subject, so that
 * subject's subscribers see it.
 */
package com.allelin.pcxfulfillment.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

internal class ChooseFulfillmentViewModelInitPublishServiceabilityClosure(private val serviceabilityStateSubject: PublishSubject<ServiceabilityData>) :
    Consumer<ServiceabilityData> {
    override fun accept(data: ServiceabilityData) = serviceabilityStateSubject.onNext(data)
}
