/*
 * Fills IBaseEntryListViewModel for pickup items: an item array plus count, seller, fee and fee
 * description as text.
 */
package com.allelin.marketplacecartui.viewmodel

class PickupEntriesListViewModel(
    override val entries: Array<PickupItemViewModel>,
    override val numberOfItems: String,
    override val seller: String?,
    override val fee: String,
    override val feeDescription: String
) : IBaseEntryListViewModel<PickupItemViewModel>
