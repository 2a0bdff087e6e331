package com.allelin.pcx.cart

import io.reactivex.functions.Predicate

/**
 * Passes only drawer state 3, the opened state; every other state is dropped, so downstream sees
 * opens only.
 */
internal object MarketplaceCartViewControllerCartDrawerOpenedIsExpandedClosure : Predicate<Int> {
    // 3 is the drawer state that counts as opened
    override fun test(it: Int): Boolean =
        it == 3
}
