/*
 * Builds the grocery product detail page from a data source by resolving one shared product
 * stream, narrowing it to grocery details and deriving from it the toolbar title, error state,
 * quantity stepper, recommendation carousel and the list of page entries. Stepper changes go into
 * updateProduct, which feeds repository updates one at a time. Nutrition and favourite clicks are
 * read back from the entry models through entriesSetup, which is used only after
 * initSharedObservables has been called. initWith must run before any derived observable is read,
 * and it calls super.initWith last.
 */
package com.allelin.pdp.viewmodels

import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.pdp.interfaces.IGroceryProductDetails
import com.allelin.pdp.interfaces.IPDStepperItem
import com.allelin.pdp.interfaces.IProductDetails
import com.allelin.producttile.ProductTileAdapterViewModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject

/**
 * isProductTileV2Observable picks which carousel type wraps the recommendations, and
 * isCartShoppable is passed only to the V2 carousel.
 */
open class GroceryPdpViewModel(
    private val repository: IGroceryProductRepository,
    private val isProductTileV2Observable: Observable<Boolean>,
    private val tileViewModel: ProductTileAdapterViewModel,
    private val isCartShoppable: Observable<Boolean>
) : PDPViewModel() {

    /**
     * The stepper's updateQuantity pushes into this subject, and productUpdated turns each pushed
     * value into a repository update.
     */
    var updateProduct: PublishSubject<CartEntryQuantityModification> = PublishSubject.create()

    override fun initWith(source: IPDPDataSource) {
        // Recommendation tiles share tileViewModel, so their add-to-cart events are tagged with
        // the PDP screen and template.
        tileViewModel.addToCartAnalyticsContextData = (
            AddToCartAnalyticsContextData.create(
                Analytics.Screen.PRODUCT_DETAILS_MAIN,
                Analytics.PageTemplate.PDP
            )
        )

        // iProduct wins over productID. With a null iProduct and an empty productID the stream is
        // empty, so no title, stepper or entries ever emit. share lets all the chains below use a
        // single repository lookup while they are subscribed.
        product = when {
            source.iProduct != null -> repository.getProduct(source.iProduct!!) as Observable<IProductDetails>
            // Empty results are dropped before the mapping closure, so an unknown id yields no
            // product rather than an error.
            source.productID.isNotEmpty() -> repository
                .getProductByID(source.productID)
                .filter { it.isNotEmpty() }
                .map(GroceryPdpViewModelInitWithFirstProductClosure)
            else -> Observable.empty()
        }.share()

        // Only responses that pass the grocery check reach the chains inside apply, where this is
        // the shared grocery stream.
        product
            .filter(GroceryPdpViewModelInitWithProductResponseIsGroceryClosure)
            .map(GroceryPdpViewModelInitWithProductResponseAsGroceryClosure)
            .share().apply {
                toolbarTitle = map(GroceryPdpViewModelInitWithNameClosure)
                // Each product that matches the blank-number closure emits Unit here and turns
                // loading off as a side effect of the map.
                showErrorState = filter(GroceryPdpViewModelInitWithBlankNumberClosure).map { isLoadingSubject.onNext(false) }

                // Get fulfillment type
                val getFulfillmentType =
                    repository.getFulfillmentType().distinctUntilChanged()
                // Pair product and the fulfillment type
                stepper = Observables
                    .combineLatest(this, getFulfillmentType) { i, type ->
                        i.stepperItem = object : IPDStepperItem {
                            // The instruction flag needs both permission to substitute and a
                            // non-blank comment, so a null comment counts as no instruction.
                            override val hasInstruction =
                                i.substitutionData.substitutionAllowed && !i.substitutionData.comment.isNullOrBlank()
                            override val substitutable = true
                            override val minOrderQuantity = i.minOrderQuantity
                            override val maxOrderQuantity = i.maxOrderQuantity
                            override val interval = i.interval
                            override val quantity = i.quantity
                            // A null sellingType counts as not sold by weight, so only isWeighted
                            // can make the item weighted.
                            val weighted = i.isWeighted || i.sellingType?.let {
                                it == IGroceryProductDetails.SellingType.SOLD_BY_WEIGHT
                            } ?: false

                            // Weighted items get the base unit appended with no space in between,
                            // so 500 with baseUnit g gives 500g.
                            override fun formattedQuantityValue(quantity: Int) = if (weighted) {
                                quantity.toString() + i.baseUnit
                            } else {
                                quantity.toString()
                            }

                            // type is captured from the combineLatest emission that built this
                            // item. A fulfillment type change builds a new item, and older items
                            // keep sending their old type.
                            override fun updateQuantity(quantity: Int) {
                                updateProduct.onNext(
                                    CartEntryQuantityModification(
                                        i.number,
                                        type,
                                        quantity
                                    )
                                )
                            }
                        }
                        // The item is also stored on the product object, which is changed in
                        // place, before it is emitted.
                        i.stepperItem!!
                    }

                // Updates run one at a time in order, because concatMap waits for each
                // repository.update to finish before the next. A failed update is dropped and
                // later stepper changes are still sent.
                productUpdated = updateProduct
                    .concatMap { repository.update(it).onErrorResumeNext(Observable.empty()) }

                // switchMap drops a pending request when a newer product arrives, and a failure is
                // replaced by the closure's value. withLatestFrom drops results that arrive before
                // both flags have emitted. take(1) keeps only the first carousel.
                val recommendedProductsObservable = filter(GroceryPdpViewModelInitWithRecommendedProductsObservableHasNumberClosure)
                    .switchMap { repository.getRecommendedProducts(it.number) }
                    .onErrorReturn(GroceryPdpViewModelInitWithRecommendedProductsObservableEmptyOnErrorClosure)
                    .withLatestFrom(
                        isProductTileV2Observable,
                        isCartShoppable
                    ) { products, isTileFeatureEnabled, cartShoppable ->
                        when {
                            // A true flag at the time the recommendations arrive picks the V2
                            // carousel, and later flag changes have no effect because of take(1).
                            isTileFeatureEnabled -> {
                                RecommendedProductCarouselV2ViewModel(products, tileViewModel, cartShoppable)
                            }
                            else -> {
                                RecommendedProductCarouselViewModel(products)
                            }
                        }
                    }
                    .take(1)

                // No entries emit until the carousel has emitted. Later products are combined with
                // that same first carousel. The order is always image carousel, then summary, then
                // the optional description, nutrition and carousel blocks.
                Observables
                    .combineLatest(this, recommendedProductsObservable) { response, recommendedItem ->
                        listOf(
                            ProductImageCarousel(
                                response.images,
                                response.isInFavourites,
                                response.loyaltyPoints?.toString(),
                                response.promoType
                            ),
                            ProductSummaryItemViewModel(
                                response.name,
                                response.brand,
                                response.productPrice.price,
                                response.productPrice.wasPrice, response.baseUnit,
                                response.comparisonPrices,
                                response.deals
                            )
                        ) +
                            when {
                                // The description block and its separator are both skipped for a
                                // blank description.
                                response.description.isNotBlank() -> listOf(
                                    ProductDescriptionItemViewModel(response.description),
                                    ItemSeparatorViewModel()
                                )
                                else -> listOf()
                            } +
                            when {
                                // The nutrition item is added only when nutritionVisible is true,
                                // and it is the only source for nutrition clicks below.
                                response.nutritionVisible -> listOf(
                                    ProductNutritionIngredientsItemViewModel(),
                                    ItemSeparatorViewModel()
                                )
                                else -> listOf()
                            } +
                            when (recommendedItem) {
                                is RecommendedProductCarouselViewModel -> (
                                    if (recommendedItem.recommendedProducts.isNotEmpty()) listOf(
                                        recommendedItem
                                    ) else listOf()
                                    )
                                is RecommendedProductCarouselV2ViewModel -> (
                                    if (recommendedItem.recommendedProducts.isNotEmpty()) listOf(
                                        recommendedItem
                                    ) else listOf()
                                    )
                                else -> listOf()
                            }
                    }
                    .share()
                    .doOnSubscribe { isLoadingSubject.onNext(true) }
                    .doOnNext {
                        // doOnSubscribe sits after share, so each subscriber sets loading to true,
                        // and each entry list sets it back to false.
                        isLoadingSubject.onNext(
                            false
                        )
                    }
                    .let { entries = it }
                // data to be used by shared observable chains
                initSharedObservables()

                // Click streams from the latest entry list replace those of the previous list.
                // Each click is paired with the latest grocery product, and null pairs are
                // filtered out.
                entriesSetup.switchMap { models ->
                    Observable.fromIterable(models)
                        .filter { it is ProductNutritionIngredientsItemViewModel }
                        .map { it as ProductNutritionIngredientsItemViewModel }
                        .flatMap { it.productNutritionClicked }
                }.withLatestFrom(this).filter { it.second != null }.map { it.second }
                    .map(GroceryPdpViewModelInitWithNutritionModelClosure)
                    .let { productNutritionClicked = it }

                // Favourites are toggled by sending the inverse of the emitted state. This uses
                // source.productID, which holds the product's id also when the page was opened
                // from iProduct.
                entriesSetup.switchMap(GroceryPdpViewModelInitWithFavouriteClicksClosure).flatMap {
                    // The request sends the inverse of the emitted favourite state.
                    repository.setProductFavorite(source.productID, !it)
                }.let { favouriteClicked = it }
            }

        // The parent initialisation runs only after every observable above has been assigned.
        super.initWith(source)
    }
}
