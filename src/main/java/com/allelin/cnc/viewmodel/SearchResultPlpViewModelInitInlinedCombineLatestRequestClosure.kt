package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.RequestData
import com.allelin.pcx.models.api.SortOption

import io.reactivex.functions.Function3

/**
 * Builds a fresh search request from the latest query, sort option and filter groups.
 */
class SearchResultPlpViewModelInitInlinedCombineLatestRequestClosure : Function3<String, SortOption, List<FilterGroups>, RequestData> {
    override fun apply(query: String, sortOption: SortOption, filterGroups: List<FilterGroups>): RequestData {
        val sort = buildSort(sortOption.code)
        val filters = getFilter(filterGroups)
        // Every change of query, sort or filters restarts from the first page, index 0.
        val pageIndex = 0
        return RequestData(query, sort, filters, pageIndex)
    }
}
