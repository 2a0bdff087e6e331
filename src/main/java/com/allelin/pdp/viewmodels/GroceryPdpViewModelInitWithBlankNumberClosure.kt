/*
 * Predicate that passes a grocery product only when its number is blank.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails

import io.reactivex.functions.Predicate

internal object GroceryPdpViewModelInitWithBlankNumberClosure : Predicate<IGroceryProductDetails> {
    override fun test(it: IGroceryProductDetails) = it.number.isBlank()
}
