package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.ResponsePagination

import io.reactivex.functions.Function

/**
 * Extracts pagination so total counts can be derived from it.
 */
internal object SearchResultPlpViewModelInitPaginationClosure : Function<ProductSearchResult, ResponsePagination> {
    override fun apply(it: ProductSearchResult): ResponsePagination {
        return it.pagination
    }
}
