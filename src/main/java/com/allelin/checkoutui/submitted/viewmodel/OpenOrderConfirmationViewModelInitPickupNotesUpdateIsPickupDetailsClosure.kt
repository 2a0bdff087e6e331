/*
 * True only when the item is a pickup-details view model, so a filter keeps just those entries.
 */
package com.allelin.checkoutui.submitted.viewmodel

import io.reactivex.functions.Predicate

internal object OpenOrderConfirmationViewModelInitPickupNotesUpdateIsPickupDetailsClosure :
        Predicate<OpenOrderConfirmationItemViewModel> {
    override fun test(it: OpenOrderConfirmationItemViewModel) = it is OpenOrderPickupDetailsViewModel
}
