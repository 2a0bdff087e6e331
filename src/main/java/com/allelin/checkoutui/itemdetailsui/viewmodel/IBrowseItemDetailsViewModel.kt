package com.allelin.checkoutui.itemdetailsui.viewmodel

import io.reactivex.Observable

/**
 * Source of the rows of one item-details list (pickup or delivery items).
 */
interface IBrowseItemDetailsViewModel {
    val items: Observable<List<RowType>>
}
