/*
 * Holds the preformatted strings for one pickup item row.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

/**
 * Positional callers must pass backingEntryID before quantityDescription, the reverse of
 * DeliveryItemViewModel's order.
 */
data class PickupItemViewModel(override val name: String,
                               override val image: String,
                               override val price: String,
                               override val quantity: String,
                               override val backingEntryID: String,
                               override val quantityDescription: String?) : IBaseItemViewModel
