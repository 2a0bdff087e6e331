package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function

/**
 * Discards the updated cart, so a stream can be mapped to Unit.
 */
internal object CheckoutViewModelInitDefaultCardUpdatedClosure : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) { }
}
