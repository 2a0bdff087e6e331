package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitEntriesIdentityClosure : Function<List<CartRowType>, List<CartRowType>> {
    /**
     * Identity mapping; the row list passes through as is.
     */
    override fun apply(it: List<CartRowType>) =
        it
}
