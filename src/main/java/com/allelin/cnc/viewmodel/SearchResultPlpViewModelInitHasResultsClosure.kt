package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.Predicate

internal object SearchResultPlpViewModelInitHasResultsClosure : Predicate<ProductSearchResult> {
    override fun test(it: ProductSearchResult): Boolean {
        // A null total counts as zero, so such results fail this test.
        return (it.pagination.totalResults ?: 0) > 0
    }
}
