/*
 * Maps a courier-details item to its itemDetailsClicked stream of BrowseType values, so flatMap
 * can merge the clicks of every courier item.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CourierItemDetailsClicks : Function<OpenOrderCourierDetailsViewModel, Observable<BrowseType>> {
    override fun apply(it: OpenOrderCourierDetailsViewModel): Observable<BrowseType> =
        it.itemDetailsClicked
}
