/*
 * Ignores its Unit argument; fits any (Unit) -> Unit handler slot.
 */
package com.allelin.pcx.checkout

import kotlin.Unit

/**
 * Does nothing.
 *
 */
internal object CheckoutOnStartPromoCodeRemovedNoOp : (Unit) -> Unit {
    override fun invoke(it: Unit) {}
}
