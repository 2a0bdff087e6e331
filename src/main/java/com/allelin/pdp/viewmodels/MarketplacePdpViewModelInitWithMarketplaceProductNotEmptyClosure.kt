/*
 * Tests whether a marketplace product list holds at least one product; an empty list yields false.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IMarketplaceProductDetails

import io.reactivex.functions.Predicate

/**
 * Declared as a stateless singleton, so every caller shares the one instance.
 */
internal object MarketplacePdpViewModelInitWithMarketplaceProductNotEmptyClosure : Predicate<List<IMarketplaceProductDetails>> {
    override fun test(it: List<IMarketplaceProductDetails>): Boolean = it.isNotEmpty()
}
