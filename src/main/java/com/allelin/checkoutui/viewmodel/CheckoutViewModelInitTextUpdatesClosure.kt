package com.allelin.checkoutui.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Merges the text-update streams of every item that implements IProfileUpdateListener; other items
 * are skipped.
 */
internal object CheckoutViewModelInitTextUpdatesClosure : Function<List<CheckoutItemViewModel>, Observable<Boolean>> {
    override fun apply(list: List<CheckoutItemViewModel>): Observable<Boolean> {
        return Observable.fromIterable(list)
                .filter { it is IProfileUpdateListener }
                .map { it as IProfileUpdateListener }
                .flatMap { it.receiveTextUpdates }
    }
}
