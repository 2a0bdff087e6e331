package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Unit

internal class AddShippingAddressViewModelInitPhoneNumberEmptyOnSaveFilledClosure(private val phoneNumber: Observable<String>) :
    Function<Unit, Observable<Boolean>> {

    /**
     * Emits true for each non-blank phone value. takeUntil completes after the first true, ending
     * the stream.
     */
    override fun apply(it: Unit): Observable<Boolean> {
        return phoneNumber
            .map { !it.isBlank() }
            .takeUntil(Predicate { it })
    }
}
