/*
 * Predicate that keeps only call-us items, so the AsCallUs cast after it cannot fail.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object IsCallUsFilter : Predicate<OpenOrderConfirmationItemViewModel> {
    override fun test(it: OpenOrderConfirmationItemViewModel): Boolean =
        it is OpenOrderConfirmationCallUsViewModel
}
