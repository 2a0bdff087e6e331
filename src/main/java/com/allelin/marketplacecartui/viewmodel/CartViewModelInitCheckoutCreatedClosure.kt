package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * Drops the cart itself so only the fact of an update passes on.
 */
internal object CartViewModelInitCheckoutCreatedClosure : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) {}
}
