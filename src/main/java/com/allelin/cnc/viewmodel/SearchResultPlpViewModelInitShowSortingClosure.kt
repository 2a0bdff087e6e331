package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelInitShowSortingClosure : Function<ProductSearchResult, Boolean> {
    override fun apply(it: ProductSearchResult): Boolean {
        // True only when both products and sort options are present.
        return it.results.isNotEmpty() && it.sorts.isNotEmpty()
    }
}
