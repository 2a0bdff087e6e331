package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CheckoutViewModelInitChangeAddressClicksClosure : Function<List<CheckoutItemViewModel>, Observable<Unit>> {
    override fun apply(it: List<CheckoutItemViewModel>): Observable<Unit> {
        // Every item implementing IAddressChangeListener is merged, so a click from any of them
        // emits one Unit.
        return Observable.fromIterable(it)
            .filter { it is IAddressChangeListener }
            .map { it as IAddressChangeListener }
            .flatMap { it.changeAddressClicked }
    }
}
