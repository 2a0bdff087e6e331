package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * Gives false for a cart with no pickup orders. Checks only that a booking exists, not its
 * contents.
 */
internal object CheckoutViewModelInitPickupLocationRequiredClosure : Function<IOnlineCart, Boolean> {

    // True when any pickup order still has no pickup booking.
    override fun apply(cart: IOnlineCart) =
        cart.orders
            .filterPickupOrders()
            .map { it.fulfillment.pickupBooking == null }
            .firstOrNull { it } ?: false
}
