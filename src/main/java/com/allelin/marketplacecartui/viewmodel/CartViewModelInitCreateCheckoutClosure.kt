package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ShippingAddressNotFoundException

import io.reactivex.Observable
import io.reactivex.functions.Function

// Creates the checkout, toggling the loading state and swallowing errors
internal class CartViewModelInitCreateCheckoutClosure(private val model: CartViewModel) : Function<Any, Observable<IOnlineCart>> {
    /**
     * Errors never reach subscribers: onErrorResumeNext(never) turns any failure into a silent
     * stream, so the loading flag must be cleared in doOnError first.
     */
    override fun apply(it: Any): Observable<IOnlineCart> =
            model.repository.createCheckout()
                    .doOnSubscribe { model.isLoadingSubject.onNext(true) }
                    .doOnComplete { model.isLoadingSubject.onNext(false) }
                    .doOnError { model.isLoadingSubject.onNext(false) }
                    .doOnError { e ->
                        if (e is ShippingAddressNotFoundException) {
                            // Only a missing shipping address is reported; every other error is
                            // dropped.
                            model.shippingAddressNotFoundPublishSubject.onNext(Unit)
                        }
                    }
                    .onErrorResumeNext(Observable.never())
}
