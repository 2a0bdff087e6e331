/*
 * Predicate that keeps only payment-details items, so the AsPaymentDetails cast cannot fail.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object IsPaymentDetailsFilter : Predicate<OpenOrderConfirmationItemViewModel> {
    override fun test(it: OpenOrderConfirmationItemViewModel): Boolean =
        it is OpenOrderPaymentDetailsViewModel
}
