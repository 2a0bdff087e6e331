/*
 * Contract for listing the products in a category, returning search result entries as an RxJava
 * Observable built from a search request model.
 */
package com.allelin.domain.productGrocery.services

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.SearchRequestModel

import io.reactivex.Observable

interface IProductCategoryListingService {
    fun listProductsForCategory(model: SearchRequestModel): Observable<ProductSearchResultEntry>
}
