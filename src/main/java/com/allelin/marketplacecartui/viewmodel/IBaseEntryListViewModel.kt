package com.allelin.marketplacecartui.viewmodel

/**
 * One cart drawer section: its item rows, the item count, the seller and the fee with its label,
 * all preformatted.
 */
interface IBaseEntryListViewModel<T> {
    val entries: Array<T>
    val numberOfItems: String
    val seller: String?
    val fee: String
    val feeDescription: String
}
