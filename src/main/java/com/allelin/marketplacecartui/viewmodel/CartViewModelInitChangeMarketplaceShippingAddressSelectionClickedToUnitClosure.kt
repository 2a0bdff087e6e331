package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

/**
 * Discards the boolean and maps to [Unit]
 */
internal object CartViewModelInitChangeMarketplaceShippingAddressSelectionClickedToUnitClosure : Function<Boolean, Unit> {
    /**
     * Returns Unit implicitly, so only the fact that a boolean arrived matters downstream, not its
     * value.
     */
    override fun apply(it: Boolean) {
    }
}
