package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.BiFunction

// Prefers the first error unless it is None.
class CartViewModelInitInlinedCombineLatestFirstErrorClosure : BiFunction<CartError, CartError, CartError> {
    /**
     * A None arriving after a real error keeps the earlier error, so an error persists until
     * replaced by another error.
     */
    override fun apply(new: CartError, old: CartError) =
        when (new) {
            CartError.None -> old
            else -> new
        }
}
