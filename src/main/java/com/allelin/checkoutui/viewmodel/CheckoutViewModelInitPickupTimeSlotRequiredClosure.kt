package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart

import io.reactivex.functions.Function

/**
 * A missing booking also counts as missing a start time, so this gives true whenever pickup
 * location is required.
 */
internal object CheckoutViewModelInitPickupTimeSlotRequiredClosure : Function<IOnlineCart, Boolean> {

    // True when any pickup order has no booked start time.
    override fun apply(cart: IOnlineCart) =
        cart.orders
            .filterPickupOrders()
            .map { it.fulfillment.pickupBooking?.pickupStartTime == null }
            .firstOrNull { it } ?: false
}
