/*
 * Fetches a product's details and its recommended products by product id, each wrapped in a
 * Response and delivered as an RxJava Maybe, which can also complete with no value.
 */
package com.allelin.pcx.pdp

import com.allelin.common.api.Response
import com.allelin.common.api.models.product.ProductDetails
import com.allelin.common.api.models.product.RecommendedProductsResult
import io.reactivex.Maybe

interface ProductApi {
    fun get(id: String): Maybe<Response<ProductDetails>>
    fun getRecommendedProducts (id: String): Maybe<Response<RecommendedProductsResult>>
}
