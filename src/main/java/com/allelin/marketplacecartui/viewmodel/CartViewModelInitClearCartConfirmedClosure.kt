package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Predicate

internal object CartViewModelInitClearCartConfirmedClosure : Predicate<Boolean> {
    /**
     * Only a true confirmation passes, so declining never clears the cart.
     */
    override fun test(it: Boolean) =
        it
}
