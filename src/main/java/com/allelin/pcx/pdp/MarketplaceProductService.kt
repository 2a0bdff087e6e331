/*
 * Fetches one marketplace product by id as an RxJava Observable.
 */
package com.allelin.pcx.pdp

import com.allelin.discovery.repository.MarketplaceProduct
import io.reactivex.Observable

interface MarketplaceProductService {
    fun getProduct(productId: String): Observable<MarketplaceProduct>
}
