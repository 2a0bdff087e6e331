/*
 * Builds the product-list streams for one aisle category. init makes products from the
 * repository's aisle stream, starting with eight loading placeholders, and ReplayingShare lets
 * later subscribers get the latest list at once. tryAnotherSearch is built on products, so init
 * must run before either property is read, or lateinit throws. loadMore only asks the repository
 * for the next page.
 */
package com.allelin.quickshop.viewmodels

import com.jakewharton.rx.ReplayingShare
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileLoadingModel
import io.reactivex.Observable

class QuickShopAislesPLPViewModel
constructor(
    val repository: IQuickShopRepository,
    private val productTileViewModel: ProductTileAdapterViewModel
) {
    val productTileModel = productTileViewModel

    lateinit var products: Observable<List<PcxProductTileModel>>
    lateinit var tryAnotherSearch: Observable<Unit>

    fun init(categoryCode: String) {
        products =
            repository.aisleProductsAsObservable(categoryCode)
                .startWith(
                    listOf(
                        ProductTileLoadingModel(), ProductTileLoadingModel(), ProductTileLoadingModel(),
                        ProductTileLoadingModel(), ProductTileLoadingModel(), ProductTileLoadingModel(),
                        ProductTileLoadingModel(), ProductTileLoadingModel()
                    )
                )
                .compose(ReplayingShare.instance())

        // Each emitted list is scanned for empty-search tiles and their click streams are merged,
        // so a click on any such tile emits Unit; flatMap keeps tiles from earlier lists
        // subscribed as well.
        tryAnotherSearch = products
            .map { it.filterIsInstance<FullScreenModel.EmptySearchProductTileModel>() }
            .flatMapIterable { it }
            .flatMap { it.tryAnotherSearchClickedObs }
    }

    fun loadMore() {
        repository.loadMore()
    }
}
