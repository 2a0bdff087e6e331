package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.ChangePaymentCardModification
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Applies the chosen payment card to the cart and drives the loading flag for that update.
 */
internal class CheckoutViewModelInitChangePaymentCardClosure(private val model: CheckoutViewModel) : Function<String, Observable<IOnlineCart>> {
    override fun apply(cardId: String): Observable<IOnlineCart> {
        // Loading is cleared on both completion and error, but not if the subscription is disposed
        // first.
        return model.repository
                .update(ChangePaymentCardModification(cardId))
                .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                .doOnComplete { model.isLoadingSubject.onNext(false) }
                .doOnError { model.isLoadingSubject.onNext(false) }

    }
}
