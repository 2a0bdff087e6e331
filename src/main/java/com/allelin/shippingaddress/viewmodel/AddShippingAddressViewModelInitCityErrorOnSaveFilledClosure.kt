package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Unit

/**
 * Emits whether city is filled and completes after the first true, since takeUntil also emits that
 * value.
 */
internal class AddShippingAddressViewModelInitCityErrorOnSaveFilledClosure(private val source: IAddShippingAddressSource) : Function<Unit, Observable<Boolean>>{
    override fun apply(it: Unit): Observable<Boolean> {
        return source.city
                .map(CityNotBlankFunction)
                .takeUntil(CityValidPredicate)
    }

}
