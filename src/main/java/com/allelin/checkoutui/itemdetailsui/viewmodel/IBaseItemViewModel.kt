package com.allelin.checkoutui.itemdetailsui.viewmodel

/**
 * Base interface for all item view models.
 */
interface IBaseItemViewModel {
    val name: String
    val image: String
    val price: String
    val quantity: String
    /**
     * Nullable, so an item may have no quantity description; implementers must allow null here.
     */
    val quantityDescription: String?
    val backingEntryID: String?
}
