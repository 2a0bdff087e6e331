package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Unit

internal class AddShippingAddressViewModelInitLastNameErrorOnSaveFilledClosure(private val source: IAddShippingAddressSource) :
    Function<Unit, Observable<Boolean>> {

    /**
     * Emits true for each non-blank last name. takeUntil completes after the first true, so the
     * error can clear once.
     */
    override fun apply(it: Unit): Observable<Boolean> {
        return source.lastName
            .map { !it.isBlank() }
            .takeUntil(Predicate { it })
    }
}
