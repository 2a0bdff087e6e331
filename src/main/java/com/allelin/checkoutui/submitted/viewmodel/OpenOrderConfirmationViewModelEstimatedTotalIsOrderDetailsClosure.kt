/*
 * Rx predicate that keeps only the OpenOrderDetailsViewModel entries from a stream of confirmation
 * item view models.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelEstimatedTotalIsOrderDetailsClosure : Predicate<OpenOrderConfirmationItemViewModel>{
    override fun test(it: OpenOrderConfirmationItemViewModel): Boolean {
        return it is OpenOrderDetailsViewModel
    }
}
