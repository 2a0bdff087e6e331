/*
 * Removes a promo code from the cart through the repository and returns the updated cart stream.
 * During the call it sets the model's loading flag, and on error it signals promoCodeErrorSubject.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.modifications.RemovePromoCodeModification

import io.reactivex.Observable
import io.reactivex.functions.Function

class RemovePromoCodeUpdater(private val model: CheckoutViewModel) : Function<String, Observable<IOnlineCart>> {
    /**
     * Loading is set true on subscribe and cleared on completion or error. Errors pass on to the
     * subscriber, and the promo error signal fires before loading clears.
     */
    override fun apply(it: String) =
            model.repository.update(RemovePromoCodeModification(it))
                    .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                    .doOnComplete { model.isLoadingSubject.onNext(false) }
                    .doOnError { model.promoCodeErrorSubject.onNext(Unit) }
                    .doOnError { model.isLoadingSubject.onNext(false) }
}
