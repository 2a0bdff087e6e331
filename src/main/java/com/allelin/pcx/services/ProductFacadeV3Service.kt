package com.allelin.pcx.services

import com.allelin.pcx.models.api.ProductSearchRequest
import com.allelin.pcx.models.api.ProductSearchResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Grocery product search of the product facade, version 3; a request with a category code lists
 * that category.
 */
interface ProductFacadeV3Service {

    @POST("product-facade/v3/products/search")
    fun search(@Body request: ProductSearchRequest): Observable<ProductSearchResult>
}
