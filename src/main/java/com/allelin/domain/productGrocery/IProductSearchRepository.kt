/*
 * Declares one search call that turns a filter and cart info into a result stream.
 */
package com.allelin.domain.productGrocery

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.CartInfoModel
import com.allelin.domain.productGrocery.models.ProductSearchFilterModel
import io.reactivex.Observable

interface IProductSearchRepository {
    /**
     * ProductRepository implements this by passing the converted request to the search service.
     */
    fun search(cartInfo: CartInfoModel, filter: ProductSearchFilterModel): Observable<ProductSearchResultEntry>
}
