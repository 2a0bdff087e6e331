package com.allelin.pcx.services

import com.allelin.pcx.models.api.ProductSearchResponse
import com.allelin.pcx.models.api.RequestData
import com.allelin.pcx.models.api.Suggestion
import io.reactivex.Observable

/**
 * Product search for the search result listing: a page of results for a term, and type-ahead
 * suggestions.
 */
interface ProductSearchRepository {
    fun getSearch(requestData: RequestData): Observable<ProductSearchResponse>

    fun getSuggestions(term: String): Observable<List<Suggestion>>
}
