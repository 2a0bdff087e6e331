package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

/**
 * Discards the Boolean so the event carries no value.
 */
internal object CartViewModelInitChangeGroceryShippingAddressSelectionClickedToUnitClosure : Function<Boolean, Unit> {
    override fun apply(it: Boolean) {}
}
