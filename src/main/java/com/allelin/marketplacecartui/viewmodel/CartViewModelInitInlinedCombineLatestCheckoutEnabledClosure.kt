package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function3

class CartViewModelInitInlinedCombineLatestCheckoutEnabledClosure : Function3<CartError, Boolean, Boolean, Boolean> {
    /**
     * True only when there is no error, clearing was not confirmed, and the cart has entries.
     */
    override fun apply(lastCartError: CartError, clearCartConfirmed: Boolean, cartHasEntries: Boolean) =
        lastCartError == CartError.None && !clearCartConfirmed && cartHasEntries
}
