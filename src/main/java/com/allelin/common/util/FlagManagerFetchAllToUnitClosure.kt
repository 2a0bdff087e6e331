package com.allelin.common.util

import io.reactivex.functions.Function

/**
 * Function that takes no action and ignores the value passed to it.
 *
 */
internal object FlagManagerFetchAllToUnitClosure: Function<Any, Unit> {
    /**
     * Returning Unit discards the mapped value, so a stream that only needs to complete can share
     * this single stateless instance.
     */
    override fun apply(it: Any) {}
}
