/*
 * Delivery rows for one group, with item count, seller, fee and fee description shared through
 * IBaseEntryListViewModel.
 */
package com.allelin.marketplacecartui.viewmodel

class DeliveryEntriesListViewModel(
        override val entries: Array<DeliveryItemViewModel>,
        override val numberOfItems: String,
        override val seller: String?,
        override val fee: String,
        override val feeDescription: String
): IBaseEntryListViewModel<DeliveryItemViewModel>
