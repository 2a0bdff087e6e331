/*
 * Applies a promo code to the cart through the view model's repository and mirrors the request on
 * its subjects: loading turns true on subscribe and false on completion or error, and an error
 * also fires promoCodeErrorSubject.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.AddPromoCodeModification

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Keeps the view model to reach its repository, loading subject and promo-error subject.
 */
internal class OpenOrderConfirmationViewModelInitAddPromoCodeClosure(private val viewModel: OpenOrderConfirmationViewModel) : Function<String, Observable<IOnlineCart>> {
    override fun apply(promoCode: String): Observable<IOnlineCart> {
        // Nothing is sent and loading is not raised until the returned stream is subscribed.
        return viewModel.repository.update(AddPromoCodeModification(promoCode))
            .doOnSubscribe { viewModel.isLoadingSubject.onNext(true) }
            .doOnComplete { viewModel.isLoadingSubject.onNext(false) }
            .doOnError { viewModel.promoCodeErrorSubject.onNext(Unit) }
            .doOnError { viewModel.isLoadingSubject.onNext(false) }
            // The error is reported above and not passed on, so later promo codes are still sent.
            .onErrorResumeNext(Observable.empty())
    }
}
