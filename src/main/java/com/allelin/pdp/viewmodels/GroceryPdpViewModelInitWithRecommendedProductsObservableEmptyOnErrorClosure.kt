/*
 * Suits onErrorReturn: it replaces any error from loading recommended products with an empty list,
 * so the stream emits that list instead of failing.
 */
package com.allelin.pdp.viewmodels

import com.allelin.pdp.interfaces.IRecommendedProductsDetails

import io.reactivex.functions.Function

internal object GroceryPdpViewModelInitWithRecommendedProductsObservableEmptyOnErrorClosure :Function<Throwable, List<IRecommendedProductsDetails>> {
    override fun apply(it: Throwable): List<IRecommendedProductsDetails> {
        return emptyList()
    }
}
