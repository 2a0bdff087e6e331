package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitItemFavouritedClosure : Function<String, Unit> {
    /**
     * Drops the product id, leaving only a trigger signal.
     */
    override fun apply(it: String) =
        Unit
}
