/*
 * Builds the streams for a marketplace product detail page from a repository lookup by product ID.
 * One shared stream of marketplace product details feeds the product, toolbar title, page entries,
 * quantity stepper and error-state streams. The return-policy and specification click streams are
 * taken from entriesSetup, which is read only after initSharedObservables() is called.
 * super.initWith runs last, once every stream is assigned.
 */
package com.allelin.pdp.viewmodels

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.pdp.interfaces.IMarketplaceProductDetails
import com.allelin.pdp.interfaces.IPDStepperItem
import com.allelin.pdp.interfaces.IProductDetails

import io.reactivex.Observable

class MarketplacePdpViewModel(val repository: IProductDetailsRepository,
                              val bannerService: IBannerService
) : PDPViewModel() {

    companion object {
        /**
         * Compared against specification values so that entries holding this literal text are
         * dropped.
         */
        internal const val NULL = "null"
    }

    lateinit var openReturnPolicyUrl: Observable<String>
    lateinit var openSpecifications: Observable<List<Specification>>

    override fun initWith(source: IPDPDataSource) {

        // share() lets the streams derived below use one upstream subscription while any of them
        // is subscribed, instead of one repository call each.
        val observableSource = repository.getProductByID(source.productID)
            .map { it.filterIsInstance<IMarketplaceProductDetails>() }
            .filter(MarketplacePdpViewModelInitWithMarketplaceProductNotEmptyClosure)
            .map(MarketplacePdpViewModelInitWithMarketplaceProductMatchingSpecsClosure(source))
            .share()

        // Only products with a non-empty number reach the product stream; blank numbers go to
        // showErrorState instead.
        product = observableSource
            .map { it as IProductDetails }
            .filter { !it.number.isEmpty() }
            .share()

        toolbarTitle = product.map { it.brand }

        entries = observableSource
            .map {
                // Entries are built in a fixed order. For a shipping rate with service "Standard",
                // duration 3 and unit "days", the delivery line reads "Standard shipping: 3 days".
                listOf(
                    ProductImageCarousel(it.images, null, null, null),
                    ProductSummaryItemViewModel(
                        title = it.name,
                        brand = it.brand,
                        price = it.productPrice.price,
                        wasPrice = it.productPrice.wasPrice,
                        baseUnit = "ea",
                        comparisonPrices = null,
                        deals = null),
                    ProductDeliveryDetailsViewModel(it.vendorName, it.shippingRates.map { "${it.service} shipping: ${it.duration} ${it.unit}" }),
                    ItemSeparatorViewModel(),
                    ProductDescriptionItemViewModel(it.description),
                    ItemSeparatorViewModel(),
                    // Skip specifications whose value is empty or the literal "null"
                    ProductSpecificationViewModel(it.specifications
                            .filter {
                                spec -> !spec.value.isNullOrEmpty() && NULL != spec.value
                            }
                            .map { Specification(it.title, it.value) }
                    ),
                    ItemSeparatorViewModel(),
                    ProductReturnPolicyViewModel(bannerService.returnPolicyUrl()),
                    ItemSeparatorViewModel()
                )
            }
            .share()

        // Attaches the stepper to the product object as a side effect and then emits it. Each
        // emission creates a new anonymous object that keeps identity equality, so
        // distinctUntilChanged passes each one.
        stepper = product.map {
            it.stepperItem = object : IPDStepperItem {
                override val hasInstruction: Boolean
                    get() = false
                override val substitutable: Boolean
                    get() = false
                // The stepper allows 1 to 100 units in steps of 1.
                override val minOrderQuantity: Int
                    get() = 1
                override val maxOrderQuantity: Int
                    get() = 100
                override val interval: Int
                    get() = 1
                // Captured when the item is created, so it does not change after updateQuantity.
                override val quantity: Int = it.quantity

                // Only the first result of the cart update is taken. An error is swapped for an
                // empty stream, so a failed update ends the subscription here.
                override fun updateQuantity(newQuantity: Int) {
                    // Changes the delivery cart entry that matches this product number.
                    repository.update(CartEntryQuantityModification(it.number, FulfillmentType.delivery, newQuantity))
                        .take(1)
                        .onErrorResumeNext(Observable.empty())
                        .subscribe()
                }

                override fun formattedQuantityValue(newValue: Int): String {
                    return newValue.toString()
                }
            }

            return@map it.stepperItem!!
        }.distinctUntilChanged()

        initSharedObservables()

        // switchMap drops the subscriptions to the previous list's items whenever a new entries
        // list arrives.
        openReturnPolicyUrl = entriesSetup.switchMap {
            Observable.fromIterable(it)
                .filter { it is ProductReturnPolicyViewModel }
                .map { it as ProductReturnPolicyViewModel }
                .flatMap { it.openUrl }
        }
        openSpecifications = entriesSetup.switchMap {
            Observable.fromIterable(it)
                .filter { it is ProductSpecificationViewModel }
                .map { it as ProductSpecificationViewModel }
                .flatMap { it.openSpecifications }
        }

        // The map step returns Unit. On each subscription it also stops the loading indicator when
        // a product arrives with a blank number.
        showErrorState = observableSource
            .map { it as IProductDetails }
            .filter { it.number.isBlank() }
            .map { isLoadingSubject.onNext(false) }

        super.initWith(source)
    }

}
