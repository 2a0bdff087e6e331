/*
 * Downcasts an item view model to the payment-details type, for use as an RxJava map step.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Function

internal object AsPaymentDetails : Function<OpenOrderConfirmationItemViewModel, OpenOrderPaymentDetailsViewModel> {
    /**
     * Throws ClassCastException unless IsPaymentDetailsFilter ran first.
     */
    override fun apply(it: OpenOrderConfirmationItemViewModel): OpenOrderPaymentDetailsViewModel =
        it as OpenOrderPaymentDetailsViewModel
}
