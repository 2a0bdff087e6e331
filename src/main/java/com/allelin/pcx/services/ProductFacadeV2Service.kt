package com.allelin.pcx.services

import com.allelin.pcx.models.api.ProductSearchRequest
import com.allelin.pcx.models.api.ProductSearchResult
import com.allelin.pcx.models.api.ProductSearchTypeAheadRequest
import com.allelin.pcx.models.api.ProductSearchTypeAheadResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Grocery product search of the product facade, version 2; a request with a category code lists
 * that category.
 */
interface ProductFacadeV2Service {

    @POST("product-facade/v2/products/search")
    fun search(@Body request: ProductSearchRequest): Observable<ProductSearchResult>

    @POST("product-facade/v2/products/search/typeahead")
    fun getSearchTypeAhead(@Body request: ProductSearchTypeAheadRequest): Observable<ProductSearchTypeAheadResponse>
}
