/*
 * Declares a paged product search by category, sort order and filter, emitting each result wrapped
 * in a response.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.api.Response
import com.allelin.common.api.models.product.ProductSearchResults

import io.reactivex.Observable

interface ICategoryServiceApi {
    fun searchAsObservable(
            category: String,
            sort: String,
            filter: String,
            page: Int
    ): Observable<Response<ProductSearchResults>>
}
