/*
 * Maps each cart to Unit and discards it, so only the event is signalled.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelInitPromoCodeAddedClosure : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) { }
}
