/*
 * Accepts a menu item only when its id equals R.id.clear_cart, and tests false for every other
 * item.
 */
package com.allelin.pcx.cart

import android.view.MenuItem

import com.allelin.cnc.R

import io.reactivex.functions.Predicate

internal object MarketplaceCartViewControllerClearCartClickedIsClearCartItemClosure : Predicate<MenuItem> {
    override fun test(it: MenuItem) =
        it.itemId == R.id.clear_cart
}
