/*
 * Tests whether a checkout item implements IProfileUpdateListener, guarding the cast in
 * AsProfileUpdateListener.
 */
package com.allelin.checkoutui.viewmodel

import io.reactivex.functions.Predicate

object IsProfileUpdateListener : Predicate<CheckoutItemViewModel> {
    override fun test(it: CheckoutItemViewModel): Boolean {
        return it is IProfileUpdateListener
    }
}
