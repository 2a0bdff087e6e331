/*
 * Pickup restrictions list row that holds a product section title.
 */
package com.allelin.checkoutui.viewmodel

class PickupRestrictionsProductTitleViewModel(
        val title: String
) : PickupRestrictionsItemViewModel()
