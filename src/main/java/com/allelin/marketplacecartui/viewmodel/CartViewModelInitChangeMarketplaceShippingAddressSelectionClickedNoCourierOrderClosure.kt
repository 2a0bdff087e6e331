package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

/**
 * Passes only false values, letting through the unset state.
 */
internal object CartViewModelInitChangeMarketplaceShippingAddressSelectionClickedNoCourierOrderClosure : Predicate<Boolean> {
    override fun test(it: Boolean) = !it
}
