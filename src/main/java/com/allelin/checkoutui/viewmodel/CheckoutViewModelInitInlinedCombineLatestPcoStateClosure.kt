package com.allelin.checkoutui.viewmodel

/**
 * Combines the latest boolean, string and pair values into a [Triple].
 */
class CheckoutViewModelInitInlinedCombineLatestPcoStateClosure<T1 : Any, T2 : Any, T3 : Any, R : Any> : io.reactivex.functions.Function3<T1, T2, T3, R> {
    /**
     * Casts fail with ClassCastException at runtime if the inputs are not Boolean, String and
     * Pair, or R is not a Triple.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(tA: T1, tB: T2, tC: T3): R =
        Triple<Boolean, String, Pair<*, *>>(tA as Boolean, tB as String, tC as Pair<*, *>) as R
}
