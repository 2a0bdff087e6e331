package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResponse
import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelProcessRequestProductSearchClosure : Function<ProductSearchResponse, ProductSearchResult?> {
    override fun apply(it: ProductSearchResponse): ProductSearchResult? {
        // Non-null here when placed after the filter above.
        return it.productSearch
    }
}
