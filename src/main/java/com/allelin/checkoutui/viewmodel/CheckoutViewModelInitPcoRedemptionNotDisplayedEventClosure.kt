package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPcoRedemptionNotDisplayedEventClosure : Predicate<Boolean> {

    /**
     * Rejects every value, so nothing downstream of this filter runs.
     */
    override fun test(it: Boolean) = false
}
