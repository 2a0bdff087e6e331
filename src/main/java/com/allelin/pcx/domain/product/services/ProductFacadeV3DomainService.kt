package com.allelin.pcx.domain.product.services

import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.SearchRequestModel
import com.allelin.domain.productGrocery.services.IProductCategoryListingService
import com.allelin.domain.productGrocery.services.IProductSearchService
import com.allelin.pcx.IPageSizeProvider
import com.allelin.pcx.domain.product.toApiRequestModel
import com.allelin.pcx.domain.product.toDomain
import com.allelin.pcx.services.ProductFacadeV3Service
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Product search and category listing over the version 3 product facade. Each call is retried
 * through [refresh] (the session's token refresh) and its answer mapped to domain entries; listing
 * and search use their own page sizes.
 */
class ProductFacadeV3DomainService(
    private val refresh: Function<in Observable<Throwable>, out ObservableSource<*>>,
    private val service: ProductFacadeV3Service,
    private val pageSizeProvider: IPageSizeProvider
) : IProductCategoryListingService, IProductSearchService {

    override fun listProductsForCategory(model: SearchRequestModel): Observable<ProductSearchResultEntry> =
        service.search(model.toApiRequestModel(pageSizeProvider.productCategoryListingPageSize))
            .retryWhen(refresh)
            .map { it.toDomain() }

    override fun search(model: SearchRequestModel): Observable<ProductSearchResultEntry> =
        service.search(model.toApiRequestModel(pageSizeProvider.productSearchPageSize))
            .retryWhen(refresh)
            .map { it.toDomain() }
}
