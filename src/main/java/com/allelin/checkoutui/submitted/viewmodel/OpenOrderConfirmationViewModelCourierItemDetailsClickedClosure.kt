/*
 * Turns the item list into one stream of BrowseType values from item-details clicks, keeping
 * courier-details items, casting them, then merging each item's click stream.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelCourierItemDetailsClickedClosure : Function<List<OpenOrderConfirmationItemViewModel>, Observable<BrowseType>> {
    /**
     * Clicks from several courier items interleave in the order they happen, since flatMap merges
     * rather than concatenates.
     */
    override fun apply(it: List<OpenOrderConfirmationItemViewModel>): Observable<BrowseType> =
        Observable
            .fromIterable(it)
            .filter(IsCourierDetailsFilter)
            .map(AsCourierDetails)
            .flatMap(CourierItemDetailsClicks)
}
