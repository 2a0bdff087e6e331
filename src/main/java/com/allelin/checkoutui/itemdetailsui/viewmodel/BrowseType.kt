/*
 * Chooses the item-details screen setup that CheckoutItemDetailsViewModel builds for a cart
 * section.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

enum class BrowseType {
    DELIVERY_ITEMS, PICKUP_ITEMS, COURIER_ITEMS
}
