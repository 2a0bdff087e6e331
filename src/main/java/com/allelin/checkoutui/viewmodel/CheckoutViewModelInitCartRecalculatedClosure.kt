package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

internal object CheckoutViewModelInitCartRecalculatedClosure : Function<IOnlineCart, Unit> {
    /**
     * Discards the cart and returns Unit, keeping only the fact that it emitted.
     */
    override fun apply(it: IOnlineCart) {
    }
}
