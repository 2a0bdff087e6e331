/*
 * Casts a product to IGroceryProductDetails; a non-grocery product throws ClassCastException, so
 * the is-grocery predicate should filter the stream first.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IProductDetails

import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithProductResponseAsGroceryClosure: Function<IProductDetails, IGroceryProductDetails> {
    override fun apply(it: IProductDetails) = it as IGroceryProductDetails
}
