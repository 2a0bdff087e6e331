/*
 * Applies a promo code to the cart through the repository and returns the updated cart stream.
 * While that runs it sets the model's loading flag, and on error it also signals
 * promoCodeErrorSubject.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.AddPromoCodeModification

import io.reactivex.Observable
import io.reactivex.functions.Function

class AddPromoCodeUpdater(private val model: CheckoutViewModel) : Function<String, Observable<IOnlineCart>> {
    /**
     * Loading turns true on subscribe and false on completion or error. The error handlers only
     * observe the error, so it still reaches the subscriber, and promoCodeErrorSubject fires
     * before loading clears.
     */
    override fun apply(it: String) =
            model.repository.update(AddPromoCodeModification(it))
                    .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                    .doOnComplete { model.isLoadingSubject.onNext(false) }
                    .doOnError { model.promoCodeErrorSubject.onNext(Unit) }
                    .doOnError { model.isLoadingSubject.onNext(false) }
}
