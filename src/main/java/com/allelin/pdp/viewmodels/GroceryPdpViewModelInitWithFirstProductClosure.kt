/*
 * Takes the first product from a lookup result list.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IProductDetails

import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithFirstProductClosure: Function<List<IProductDetails>,IProductDetails>{
    /**
     * An empty list throws IndexOutOfBoundsException, which Rx passes downstream as an error.
     */
    override fun apply(it: List<IProductDetails>): IProductDetails = it[0]
}
