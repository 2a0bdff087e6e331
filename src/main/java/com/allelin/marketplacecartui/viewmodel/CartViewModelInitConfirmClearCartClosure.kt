package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.viewinterface.IMarketplaceCartViewController

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CartViewModelInitConfirmClearCartClosure(private val view: IMarketplaceCartViewController) : Function<Unit, Observable<Boolean>> {
    /**
     * Each trigger switches to the view's clear cart confirmation stream.
     */
    override fun apply(it: Unit) =
        view.confirmClearCart
}
