package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object CheckoutViewModelInitBagOptionUpdatedClosure : Function<IOnlineCart, Unit> {
    /**
     * Discards the cart and returns Unit, so downstream sees only a signal.
     */
    override fun apply(it: IOnlineCart) {
    }
}
