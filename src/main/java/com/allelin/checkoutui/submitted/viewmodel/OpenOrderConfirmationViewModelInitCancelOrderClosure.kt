/*
 * Cancels an order by id through the view model's service and drives its loading flag.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class OpenOrderConfirmationViewModelInitCancelOrderClosure(private val viewModel: OpenOrderConfirmationViewModel) : Function<String, Observable<Boolean>> {
    override fun apply(it: String): Observable<Boolean> {
        // The flag goes true on subscribe and false on completion or error. The error still
        // reaches the subscriber after the flag is cleared.
        return viewModel.service.cancelOrder(it).doOnSubscribe {
                viewModel.isLoadingSubject.onNext(true) }.doOnComplete {
                viewModel.isLoadingSubject.onNext(false) }.doOnError {
                viewModel.isLoadingSubject.onNext(false) }
    }
}
