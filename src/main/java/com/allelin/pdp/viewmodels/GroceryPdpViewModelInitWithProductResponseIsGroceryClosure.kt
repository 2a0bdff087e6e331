/*
 * Tests whether a product is an IGroceryProductDetails, so a stream can drop other products before
 * casting them to grocery details.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IProductDetails

import io.reactivex.functions.Predicate

internal object GroceryPdpViewModelInitWithProductResponseIsGroceryClosure : Predicate<IProductDetails> {
    override fun test(it: IProductDetails) = it is IGroceryProductDetails
}
