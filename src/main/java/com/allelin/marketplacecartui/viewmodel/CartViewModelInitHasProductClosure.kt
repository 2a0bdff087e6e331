package com.allelin.marketplacecartui.viewmodel

import com.allelin.onlinecart.GroceryOffer

import io.reactivex.functions.Predicate

/**
 * Keeps offers with a product, so the following id lookup sees one.
 */
internal object CartViewModelInitHasProductClosure : Predicate<GroceryOffer> {
    override fun test(it: GroceryOffer) = it.product != null
}
