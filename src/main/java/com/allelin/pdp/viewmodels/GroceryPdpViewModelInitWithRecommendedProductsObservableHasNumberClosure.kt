/*
 * Passes a grocery product only when its number is not blank, the exact opposite of the
 * blank-number predicate.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails

import io.reactivex.functions.Predicate

internal object GroceryPdpViewModelInitWithRecommendedProductsObservableHasNumberClosure : Predicate<IGroceryProductDetails> {
    override fun test(it: IGroceryProductDetails) = !it.number.isBlank()
}
