package com.allelin.pcx.models.api

/**
 * Results and pagination are var, so they can be reassigned after construction; breadcrumbs may be
 * absent.
 */
data class ProductSearchResult (
        val query: String?,
        val requestId: String,
        val correctedQuery: String?,
        var results: List<Result>,
        var pagination: ResponsePagination,
        val sorts: List<SortOption>,
        val filterGroups: List<FilterGroups>,
        val breadcrumbs: List<ResponseBreadcrumb>?
)
