/*
 * Courier list of pickup rows with item count, seller and fee text, plus an optional location and
 * name.
 */
package com.allelin.marketplacecartui.viewmodel

class CourierEntriesListViewModel(
        override val entries: Array<PickupItemViewModel>,
        override val numberOfItems: String,
        override val seller: String?,
        override val fee: String,
        override val feeDescription: String,
        val location: String?,
        val name: String?
) : IBaseEntryListViewModel<PickupItemViewModel>
