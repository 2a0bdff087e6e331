package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.Function

internal object SearchResultPlpViewModelInitScrollTopClosure : Function<ProductSearchResult, Boolean> {
    override fun apply(it: ProductSearchResult): Boolean {
        // Every result maps to true regardless of content.
        return true
    }
}
