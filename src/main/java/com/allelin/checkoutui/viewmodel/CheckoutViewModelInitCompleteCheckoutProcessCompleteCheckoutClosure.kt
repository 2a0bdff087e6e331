package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.IOnlineCart
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Starts checkout completion once a cart is emitted.
 */
internal class CheckoutViewModelInitCompleteCheckoutProcessCompleteCheckoutClosure(private val model: CheckoutViewModel) : Function<IOnlineCart, Observable<CompleteCheckoutResponse>> {
    override fun apply(t: IOnlineCart): Observable<CompleteCheckoutResponse> =
            model.repository.completeCheckout().doOnLifecycle(
                    { model.isLoadingSubject.onNext(true) },
                    { model.isLoadingSubject.onNext(false) }
            ).doOnTerminate { model.isLoadingSubject.onNext(false) }

}
