package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.BiFunction

// Prefers the first error unless it is None.
class CartViewModelInitInlinedCombineLatestFirstErrorClosure : BiFunction<CartError, CartError, CartError> {
    /**
     * A minimum cart value error wins; without one, the delivery limit error (or None) is shown.
     */
    override fun apply(minCartValueError: CartError, deliveryLimitError: CartError) =
        when (minCartValueError) {
            CartError.None -> deliveryLimitError
            else -> minCartValueError
        }
}
