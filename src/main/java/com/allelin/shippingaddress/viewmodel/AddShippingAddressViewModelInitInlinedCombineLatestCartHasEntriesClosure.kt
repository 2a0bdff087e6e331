package com.allelin.shippingaddress.viewmodel

import com.allelin.onlinecart.Order
import com.allelin.pcxcore.Optional

import io.reactivex.functions.BiFunction

/**
 * [BiFunction] for combining if form is valid together with order entries
 */
class AddShippingAddressViewModelInitInlinedCombineLatestCartHasEntriesClosure : BiFunction<Boolean, Optional<Order>, Boolean> {
    /**
     * True only when the order is present, has at least one entry, and the form is valid.
     */
    override fun apply(isFormValid: Boolean, order: Optional<Order>): Boolean {
        // Null order, null entries and an empty entry list all give false, whatever isFormValid
        // is.
        return !order.value?.entries.isNullOrEmpty() && isFormValid
    }
}
