/*
 * Holds a vendor and its rate strings as one detail screen list entry.
 */
package com.allelin.pdp.viewmodels

data class ProductDeliveryDetailsViewModel(
        val vendor: String,
        val rates: List<String>
) : PDPItemViewModel()
