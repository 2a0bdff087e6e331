/*
 * Holds one page of search results, with its pagination, sort and filter options. empty() builds a
 * blank instance, and canLoadMore() compares the items covered so far with the total.
 */
package com.allelin.domain.productGrocery.entries

data class ProductSearchResultEntry(
    val query: String?,
    val requestId: String,
    val correctedQuery: String?,
    var results: List<ProductSearchEntry>,
    var pagination: ResponsePaginationEntry,
    val sorts: List<SortOptionEntry>,
    val filterGroups: List<FilterGroupsEntry>,
    val breadcrumbs: List<ResponseBreadcrumbEntry>?
) {
    companion object {
        fun empty() = ProductSearchResultEntry(
            query = null,
            requestId = "",
            correctedQuery = null,
            results = listOf(),
            pagination = ResponsePaginationEntry.empty(),
            sorts = listOf(),
            filterGroups = listOf(),
            breadcrumbs = null
        )
    }

    /**
     * Multiplies the page number by the page size and checks that it is below the total. For
     * example, page 2 of size 20 with 45 total gives 40 < 45, so the result is true. A missing
     * page number counts as 1.
     */
    fun canLoadMore(): Boolean {
        val pageNumber = pagination.pageNumber ?: 1
        val pageSize = pagination.pageSize ?: 0
        val totalResults = pagination.totalResults ?: 0
        return pageNumber * pageSize < totalResults
    }
}
