package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * Discards the cart so downstream only sees that an update finished.
 */
internal object AddShippingAddressViewModelInitIgnoreCartClosure : Function<IOnlineCart, Unit> {
    override fun apply(it: IOnlineCart) = Unit
}
