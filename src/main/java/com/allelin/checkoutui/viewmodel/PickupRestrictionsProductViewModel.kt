/*
 * Pickup restrictions list row holding a product's title, price and image as strings, plus an
 * isLast flag.
 */
package com.allelin.checkoutui.viewmodel

class PickupRestrictionsProductViewModel(
        val title: String,
        val price: String,
        val image: String,
        val isLast: Boolean
) : PickupRestrictionsItemViewModel()
