/*
 * Builds the paged product tile list for one category node. Each cart info change restarts paging
 * from page 0. Each load-more signal fetches the next page in order, appends its tiles to the
 * running list, and re-emits the list with a loading tile when more pages remain. Eight loading
 * tiles show until the first page arrives.
 */
package com.allelin.cnc.viewmodel

import com.allelin.cnc.usecases.cart.ICartInfoUseCase
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.util.productTileModel
import com.allelin.domain.productGrocery.IProductCategoryListingRepository
import com.allelin.domain.productGrocery.entries.ProductSearchResultEntry
import com.allelin.domain.productGrocery.models.CategoryListingFilterModel
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileLoadingModel
import com.allelin.producttile.models.addLoadingIfCanLoadMore

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class L4PlpViewModel @Inject constructor(
        val productTileViewModel: ProductTileAdapterViewModel,
        internal val repository: IProductCategoryListingRepository,
        private val cartInfoService: ICartInfoUseCase
) {
    lateinit var node: NavigationNode
    lateinit var products: Observable<List<PcxProductTileModel>>


    /**
     * Call before reading node or products, since both are lateinit.
     */
    fun init(node: NavigationNode, eventSource: IL4PlpEventSource) {
        this.node = node
        // distinctUntilChanged drops repeated equal cart info, so the tiles are not reloaded when
        // nothing changed.
        val cartInfo = cartInfoService.getCartInfo().distinctUntilChanged().share()
        val loadMore = eventSource.loadMoreObservable.share()

        // switchMap drops the old paging chain on each cart change, so paging starts again at page
        // 0 with the new cart state; the seed of scan(0) requests page 0 without waiting for a
        // load-more, and concatMap keeps pages in request order.
        products = cartInfo
                .observeOn(Schedulers.io())
                .switchMap { ci ->
                    loadMore
                            .observeOn(Schedulers.io())
                            .scan(0) { i, _ -> i + 1 }
                            .map { page ->
                                CategoryListingFilterModel(node.categoryCode, null,
                                        null, page)
                            }
                            .concatMap { filter ->
                                repository.listProductsForCategory(ci, listOf(filter))
                                        .map { response ->
                                            ListingResult(
                                                    response = response,
                                                    products = response.results.map {
                                                        // Each tile is built with whether the cart is
                                                        // shoppable under this cart info.
                                                        it.productTileModel(ci.isCartShoppable)
                                                    }
                                            )
                                        }
                            }
                            .scan { initial: ListingResult, next: ListingResult ->
                                initial.apply {
                                    // The latest response decides canLoadMore while products keep
                                    // growing; for example, 20 tiles from page 0 plus 20 from page
                                    // 1 give 40.
                                    response = next.response
                                    products = products.plus(next.products)
                                }
                            }
                            .map { listingResult ->
                                listingResult.products.addLoadingIfCanLoadMore(
                                        listingResult.response.canLoadMore())
                            }
                            .startWith(List(8) { ProductTileLoadingModel() })
                }
    }

    /**
     * The properties are mutable so the scan can update the first result in place.
     */
    internal data class ListingResult(
            var response: ProductSearchResultEntry,
            var products: List<PcxProductTileModel>
    )

}
