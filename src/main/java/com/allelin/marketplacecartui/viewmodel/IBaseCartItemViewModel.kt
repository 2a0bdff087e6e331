/*
 * Declares the read-only values cart item view models share; DeliveryItemViewModel and
 * PickupItemViewModel implement it.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.view.IStepperItem

interface IBaseCartItemViewModel {
    val name: String
    val image: String
    val price: String
    val previousPrice: String?
    val quantity: String
    val quantityDescription: String?
    val isInFavourites: Boolean
    val backingEntryID: String
    /**
     * Implementers may narrow this type, as DeliveryItemViewModel does.
     */
    val stepperItem: IStepperItem
    val variationDescription: String
    val hasInstructions: Boolean
}
