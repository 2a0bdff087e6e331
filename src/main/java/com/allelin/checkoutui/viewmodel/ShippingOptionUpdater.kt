/*
 * Sends a chosen shipping option to the repository as a cart update and returns the updated cart
 * stream, with loading true on subscribe and false on completion or error.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.modifications.ShippingOptionModification

import io.reactivex.Observable
import io.reactivex.functions.Function

class ShippingOptionUpdater(private val model: CheckoutViewModel) : Function<ShippingCarrierOptionType, Observable<IOnlineCart>> {
    /**
     * Unlike the promo updaters, nothing signals an error here, and the error itself still
     * propagates downstream.
     */
    override fun apply(it: ShippingCarrierOptionType) =
            model.repository.update(ShippingOptionModification(it))
                    .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                    .doOnComplete { model.isLoadingSubject.onNext(false) }
                    .doOnError { model.isLoadingSubject.onNext(false) }
}
