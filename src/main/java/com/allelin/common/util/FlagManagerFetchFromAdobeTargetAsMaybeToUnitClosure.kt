package com.allelin.common.util

import io.reactivex.functions.Function

/**
 * Function that takes no action and ignores the value passed to it.
 *
 */
object FlagManagerFetchFromAdobeTargetAsMaybeToUnitClosure: Function<Any, Unit> {
    /**
     * Returning Unit discards the value, so a chain that only needs completion can share this
     * stateless instance.
     */
    override fun apply(o: Any) {}
}
