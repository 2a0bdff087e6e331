package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.SortOption

import io.reactivex.functions.Function

/**
 * Extracts the sort options offered by a search result.
 */
internal object SearchResultPlpViewModelInitSortOptionsClosure : Function<ProductSearchResult, List<SortOption>> {
    override fun apply(it: ProductSearchResult): List<SortOption> {
        return it.sorts
    }
}
