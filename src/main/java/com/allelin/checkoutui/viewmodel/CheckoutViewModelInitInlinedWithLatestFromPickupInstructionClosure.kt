package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.IOnlineCart
import io.reactivex.functions.Function3

class CheckoutViewModelInitInlinedWithLatestFromPickupInstructionClosure<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val cart = t3 as IOnlineCart
        val timeSlot = t2 as String?
        val isCallSpecialRequirements = t1 as Boolean

        val pickupOrders = cart.orders.filterPickupOrders()
        // Uses the first pickup order's comment, or an empty string when there is no pickup order
        // or comment; the time slot may be null.
        val specialRequirementsPickupInstruction =
            pickupOrders.firstOrNull()?.fulfillment?.pickupInstructions?.comment ?: ""

        return (specialRequirementsPickupInstruction to timeSlot) as R
    }
}
