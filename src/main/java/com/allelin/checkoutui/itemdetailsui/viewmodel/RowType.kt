/*
 * Defines the row kinds for an item details list: a quantity row with an optional store, and entry
 * rows holding a pickup or delivery item view model; each Last class differs from its partner only
 * by type.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

sealed class RowType {

    data class ItemsQuantity(val quantity: String, val store: String? = null) : RowType()

    sealed class EntryItem<T : IBaseItemViewModel>(val item: T) : RowType() {

        class PickupItem(item: PickupItemViewModel) : EntryItem<PickupItemViewModel>(item)

        class PickupItemLast(item: PickupItemViewModel) : EntryItem<PickupItemViewModel>(item)

        class DeliveryItem(item: DeliveryItemViewModel) : EntryItem<DeliveryItemViewModel>(item)

        class DeliveryItemLast(item: DeliveryItemViewModel) : EntryItem<DeliveryItemViewModel>(item)
    }
}
