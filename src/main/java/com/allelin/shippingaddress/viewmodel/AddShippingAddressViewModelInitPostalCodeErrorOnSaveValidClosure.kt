package com.allelin.shippingaddress.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Unit

/**
 * On each save, replays postal validity until the first true value, which is emitted before
 * completing.
 */
internal class AddShippingAddressViewModelInitPostalCodeErrorOnSaveValidClosure(private val isPostalCodeValid: Observable<Boolean>) : Function<Unit, Observable<Boolean>> {
    override fun apply(t: Unit): Observable<Boolean> {
        return isPostalCodeValid.takeUntil(Predicate { it })
    }
}
