/*
 * Predicate that keeps only courier-details items, so the AsCourierDetails cast cannot fail.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object IsCourierDetailsFilter : Predicate<OpenOrderConfirmationItemViewModel> {
    override fun test(it: OpenOrderConfirmationItemViewModel): Boolean =
        it is OpenOrderCourierDetailsViewModel
}
