package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only a true flag: the user is enrolled and redemption is available.
 */
internal object CheckoutViewModelInitPcoRedemptionDisplayedEventFilterClosure : Predicate<Boolean> {

    override fun test(it: Boolean) = it
}
