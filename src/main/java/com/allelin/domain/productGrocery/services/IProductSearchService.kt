/*
 * Contract for product search: takes a search request model and emits the matching result entries
 * through an RxJava Observable.
 */
package com.allelin.domain.productGrocery.services

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.SearchRequestModel

import io.reactivex.Observable

interface IProductSearchService {
    fun search(model: SearchRequestModel): Observable<ProductSearchResultEntry>
}
