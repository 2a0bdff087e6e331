package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes every emitted flag, whether true or false, so each emission leads to one event.
 */
internal object CheckoutViewModelInitPcoRedemptionDisplayedEventClosure : Predicate<Boolean> {

    override fun test(it: Boolean) = true
}
