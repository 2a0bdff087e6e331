package com.allelin.pcx.cart

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.functions.Predicate

/**
 * Passes only the expanded drawer state, the opened state; every other state is dropped, so
 * downstream sees opens only.
 */
internal object MarketplaceCartViewControllerCartDrawerOpenedIsExpandedClosure : Predicate<Int> {
    // The expanded state is the drawer state that counts as opened
    override fun test(it: Int): Boolean =
        it == BottomSheetBehavior.STATE_EXPANDED
}
