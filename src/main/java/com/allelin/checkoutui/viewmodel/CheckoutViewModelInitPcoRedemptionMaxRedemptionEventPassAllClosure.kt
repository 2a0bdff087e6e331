package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.confirmation.CheckoutConfirmationEvent

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPcoRedemptionMaxRedemptionEventPassAllClosure : Predicate<CheckoutConfirmationEvent> {

    /**
     * Accepts every confirmation event without looking at its content.
     */
    override fun test(it: CheckoutConfirmationEvent) = true
}
