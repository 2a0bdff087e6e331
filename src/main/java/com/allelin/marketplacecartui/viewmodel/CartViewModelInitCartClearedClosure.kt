package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object CartViewModelInitCartClearedClosure : Function<IOnlineCart, Unit> {
    /**
     * Drops the cart, leaving only a signal that it updated.
     */
    override fun apply(it: IOnlineCart) =
        Unit
}
