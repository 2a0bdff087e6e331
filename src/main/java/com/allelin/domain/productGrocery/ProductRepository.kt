/*
 * Implements both repository interfaces by turning domain filters into service request models with
 * toSearchRequestModel and forwarding them to the listing or search service. The service
 * Observables are returned as they are, with no caching or shared state.
 */
package com.allelin.domain.productGrocery

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.CartInfoModel
import com.allelin.domain.productGrocery.models.CategoryListingFilterModel
import com.allelin.domain.productGrocery.models.ProductSearchFilterModel
import com.allelin.domain.productGrocery.models.toSearchRequestModel
import com.allelin.domain.productGrocery.services.IProductCategoryListingService
import com.allelin.domain.productGrocery.services.IProductSearchService
import io.reactivex.Observable

class ProductRepository(private val categoryListingService: IProductCategoryListingService,
                        private val searchService: IProductSearchService) : IProductCategoryListingRepository, IProductSearchRepository {
    override fun listProductsForCategory(cartInfo: CartInfoModel, filters: List<CategoryListingFilterModel>): Observable<ProductSearchResultEntry> {
        // flatMap subscribes to every per-filter request at once and interleaves their emissions,
        // so results from different filters can arrive out of order; an empty filters list
        // completes at once with no items.
        return Observable.fromIterable(filters).flatMap { filter -> categoryListingService.listProductsForCategory(filter.toSearchRequestModel(cartInfo)) }
    }

    override fun search(cartInfo: CartInfoModel, filter: ProductSearchFilterModel): Observable<ProductSearchResultEntry> {
        return searchService.search(filter.toSearchRequestModel(cartInfo))
    }
}
