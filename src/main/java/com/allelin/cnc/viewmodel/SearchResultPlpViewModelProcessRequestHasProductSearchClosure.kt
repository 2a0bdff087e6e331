package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResponse

import io.reactivex.functions.Predicate

internal object SearchResultPlpViewModelProcessRequestHasProductSearchClosure : Predicate<ProductSearchResponse> {
    override fun test(it: ProductSearchResponse): Boolean {
        // Only responses carrying a product search pass, so the next mapping never sees null.
        return it.productSearch != null
    }
}
