package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitNoEntriesClosure : Function<Boolean, Boolean> {
    /**
     * Inverts the flag, so true becomes false and false becomes true.
     */
    override fun apply(it: Boolean) =
        !it
}
