package com.allelin.marketplacecartui.viewmodel

import io.reactivex.functions.Function

internal object CartViewModelInitQuantityTextClosure : Function<Int, String> {
    /**
     * Converts the count to its decimal text, e.g. 3 becomes "3".
     */
    override fun apply(it: Int) =
        "$it"
}
