package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.BiFunction

internal object SearchResultPlpViewModelInitAppendPageClosure : BiFunction<ProductSearchResult, ProductSearchResult, ProductSearchResult> {
    override fun apply(firstPage: ProductSearchResult, secondPage: ProductSearchResult): ProductSearchResult {
        // Appends the new page's items after the existing ones, mutating and returning the first
        // result.
        firstPage.results = firstPage.results.toMutableList().apply { addAll(secondPage.results) }.toList()
        // Pagination is taken from the newer page so the next request continues after it.
        firstPage.pagination = secondPage.pagination
        return firstPage
    }
}
