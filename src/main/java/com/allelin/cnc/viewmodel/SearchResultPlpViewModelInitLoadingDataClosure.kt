package com.allelin.cnc.viewmodel

import com.allelin.cnc.models.ProductSearchLoadingData

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SearchResultPlpViewModelInitLoadingDataClosure(
    private val model: SearchResultPlpViewModel
) : Function<Boolean, Observable<ProductSearchLoadingData>> {
    /**
     * Maps each result to loading data, tagging it with the given cart-shoppable flag.
     */
    override fun apply(cartShoppable: Boolean): Observable<ProductSearchLoadingData> {
        return model.results.map { response ->
            ProductSearchLoadingData(response.results, model.getCanLoadMore(response), cartShoppable)
        }
            // Eight empty placeholders are shown while the first page loads
            .startWith(ProductSearchLoadingData(List(8) { null }, false, true))
    }
}
