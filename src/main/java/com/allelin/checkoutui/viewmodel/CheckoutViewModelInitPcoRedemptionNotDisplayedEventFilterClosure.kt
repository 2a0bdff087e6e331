package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPcoRedemptionNotDisplayedEventFilterClosure : Predicate<Boolean> {

    /**
     * Passes only a false flag: the user is not enrolled or redemption is unavailable.
     */
    override fun test(it: Boolean) = !it
}
