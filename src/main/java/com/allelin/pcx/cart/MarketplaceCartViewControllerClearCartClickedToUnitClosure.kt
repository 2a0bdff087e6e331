/*
 * Maps a clicked MenuItem to Unit and discards which item it was.
 */
package com.allelin.pcx.cart

import android.view.MenuItem

import io.reactivex.functions.Function

internal object MarketplaceCartViewControllerClearCartClickedToUnitClosure : Function<MenuItem, Unit> {
    override fun apply(it: MenuItem) =
        Unit
}
