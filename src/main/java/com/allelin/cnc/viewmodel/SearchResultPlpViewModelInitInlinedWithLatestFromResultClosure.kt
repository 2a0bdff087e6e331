package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.ProductSearchResult

import io.reactivex.functions.BiFunction

/**
 * Ignores the trigger value and passes on the latest search result.
 */
class SearchResultPlpViewModelInitInlinedWithLatestFromResultClosure : BiFunction<Unit, ProductSearchResult, ProductSearchResult> {
    override fun apply(trigger: Unit, result: ProductSearchResult): ProductSearchResult {
        return result
    }
}
