/*
 * Removes a promo code by passing a RemovePromoCodeModification to the view model's repository.
 * The loading flag is set true on subscribe and false on completion.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.RemovePromoCodeModification

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class OpenOrderConfirmationViewModelInitRemovePromoCodeClosure(private val viewModel: OpenOrderConfirmationViewModel) : Function<String, Observable<IOnlineCart>> {
    override fun apply(it: String): Observable<IOnlineCart> {
        return viewModel.repository.update(RemovePromoCodeModification(it)).doOnSubscribe {
                viewModel.isLoadingSubject.onNext(true) }.doOnComplete {
                viewModel.isLoadingSubject.onNext(false) }.doOnError {
                // On failure, promoCodeErrorSubject emits first and the loading flag is then
                // cleared, since chained doOnError callbacks run in order. The error still
                // propagates to the subscriber.
                viewModel.promoCodeErrorSubject.onNext(Unit) }.doOnError {
                viewModel.isLoadingSubject.onNext(false) }
    }
}
