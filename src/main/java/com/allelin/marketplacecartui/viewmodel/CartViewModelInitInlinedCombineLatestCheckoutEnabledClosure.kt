package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function3

class CartViewModelInitInlinedCombineLatestCheckoutEnabledClosure : Function3<CartError, Boolean, Boolean, Boolean> {
    /**
     * True only when there is no error, the cart is not recalculating, and the cart has entries.
     */
    override fun apply(lastCartError: CartError, isCartRecalculating: Boolean, cartHasEntries: Boolean) =
        lastCartError == CartError.None && !isCartRecalculating && cartHasEntries
}
