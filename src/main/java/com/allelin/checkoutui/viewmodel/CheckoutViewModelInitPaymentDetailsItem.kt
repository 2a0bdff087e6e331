/*
 * A filter predicate that passes only checkout items that are PaymentDetailsViewModel instances.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

internal object CheckoutViewModelInitPaymentDetailsItem : Predicate<CheckoutItemViewModel> {
    override fun test(it: CheckoutItemViewModel): Boolean = it is PaymentDetailsViewModel
}
