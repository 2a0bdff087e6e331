/*
 * Exposes category listing as a reactive stream of result entries built from cart info and
 * filters.
 */
package com.allelin.domain.productGrocery

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.CartInfoModel
import com.allelin.domain.productGrocery.models.CategoryListingFilterModel
import io.reactivex.Observable

interface IProductCategoryListingRepository {
    /**
     * ProductRepository makes one service call per filter and merges them here.
     */
    fun listProductsForCategory(cartInfo: CartInfoModel, filters: List<CategoryListingFilterModel>): Observable<ProductSearchResultEntry>
}
