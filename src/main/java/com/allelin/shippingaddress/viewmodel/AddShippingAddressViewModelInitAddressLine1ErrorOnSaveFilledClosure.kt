package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Unit

/**
 * Emits whether address line 1 is filled and completes after the first true, since takeUntil also
 * emits that value.
 */
internal class AddShippingAddressViewModelInitAddressLine1ErrorOnSaveFilledClosure(private val source: IAddShippingAddressSource) : Function<Unit, Observable<Boolean>> {
    override fun apply(it: Unit): Observable<Boolean> {
        return source.addressLine1
                .map(AddressLine1NotBlankFunction)
                .takeUntil(AddressLine1ValidPredicate)
    }

}
