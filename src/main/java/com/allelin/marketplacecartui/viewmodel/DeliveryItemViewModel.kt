/*
 * Holds one delivery cart entry's display text and flags, adding seller and delivery strings
 * beyond the shared cart-item interface.
 */
package com.allelin.marketplacecartui.viewmodel

class DeliveryItemViewModel(
    override val name: String,
    override val image: String,
    override val price: String,
    override val previousPrice: String?,
    override val quantity: String,
    override val quantityDescription: String?,
    override val isInFavourites: Boolean,
    override val backingEntryID: String,
    override val stepperItem: StepperItem,
    override val variationDescription: String,
    val sellerName: String,
    val deliveryInformation: String,
    override val hasInstructions: Boolean
) : IBaseCartItemViewModel
