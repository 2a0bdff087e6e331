/*
 * Holds the preformatted strings for one delivery item row, adding variation, seller and delivery
 * text to the shared item fields.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

/**
 * Unlike the interface, backingEntryID here is never null; only quantityDescription may be.
 */
data class DeliveryItemViewModel(override val name: String,
                                 override val image: String,
                                 override val price: String,
                                 override val quantity: String,
                                 override val quantityDescription: String?,
                                 override val backingEntryID: String,
                                 val variationDescription: String,
                                 val sellerName: String,
                                 val deliveryInformation: String) : IBaseItemViewModel
