/*
 * Holds one pickup cart entry's display values, adding a sizing string beyond the shared cart-item
 * interface.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.view.IStepperItem

/**
 * Data class, so equality, hashCode and copy cover every constructor property.
 */
data class PickupItemViewModel(
    override val name: String,
    override val image: String,
    override val price: String,
    override val previousPrice: String?,
    override val quantity: String,
    override val quantityDescription: String?,
    override val isInFavourites: Boolean,
    override val backingEntryID: String,
    override val stepperItem: IStepperItem,
    override val variationDescription: String,
    val sizing: String,
    override val hasInstructions: Boolean
) : IBaseCartItemViewModel
