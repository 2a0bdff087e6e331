package com.allelin.checkoutui.itemdetailsui.viewmodel

/**
 * The item rows of one order with the order's item count, preformatted.
 */
interface IBaseEntriesModel<T> {
    val entries: Array<T>
    val numberOfItems: String
}
