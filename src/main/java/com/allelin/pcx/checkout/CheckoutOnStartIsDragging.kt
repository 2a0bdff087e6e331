package com.allelin.pcx.checkout

import io.reactivex.functions.Predicate

/**
 * Passes only values equal to 1.
 *
 */
internal object CheckoutOnStartIsDragging : Predicate<Int> {
    /**
     * Any value other than 1, including 0, is filtered out.
     */
    override fun test(it: Int): Boolean {
        return (it == 1)
    }
}
