package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.RequestData
import com.allelin.pcx.models.api.SortOption

import io.reactivex.functions.Function3

/**
 * Builds the next-page request from the last loaded result and the current sort and filters.
 */
class SearchResultPlpViewModelInitInlinedWithLatestFromNextPageRequestClosure : Function3<ProductSearchResult, SortOption, List<FilterGroups>, RequestData> {
    override fun apply(result: ProductSearchResult, sortOption: SortOption, filterGroups: List<FilterGroups>): RequestData {
        // A missing corrected query becomes an empty string rather than null.
        val query = result.correctedQuery ?: ""
        val sorts = buildSort(sortOption.code)
        val filters = getFilter(filterGroups)
        // Requests the page after the last loaded one
        val pageIndex = result.pagination.pageNumber?.let { it + 1 } ?: 0
        return RequestData(query, sorts, filters, pageIndex)
    }
}
