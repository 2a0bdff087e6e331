/*
 * Casts a checkout item to PaymentDetailsViewModel. Any other type throws ClassCastException, so
 * filter first.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Function

object AsPaymentDetails : Function<CheckoutItemViewModel, PaymentDetailsViewModel> {
    override fun apply(it: CheckoutItemViewModel): PaymentDetailsViewModel {
        return it as PaymentDetailsViewModel
    }
}
