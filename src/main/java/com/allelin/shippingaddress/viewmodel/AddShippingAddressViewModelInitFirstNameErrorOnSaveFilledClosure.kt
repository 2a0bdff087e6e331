package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Unit

internal class AddShippingAddressViewModelInitFirstNameErrorOnSaveFilledClosure(private val source: IAddShippingAddressSource) :
    Function<Unit, Observable<Boolean>> {

    /**
     * Emits true for each non-blank first name. takeUntil completes after the first true, so the
     * error can clear once.
     */
    override fun apply(it: Unit): Observable<Boolean> {
        return source.firstName
            .map { !it.isBlank() }
            .takeUntil(Predicate { it })
    }
}
