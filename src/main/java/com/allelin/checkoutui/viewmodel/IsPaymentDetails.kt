package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only PaymentDetailsViewModel items, which makes the AsPaymentDetails cast succeed.
 */
object IsPaymentDetails : Predicate<CheckoutItemViewModel> {
    override fun test(it: CheckoutItemViewModel): Boolean = it is PaymentDetailsViewModel
}
