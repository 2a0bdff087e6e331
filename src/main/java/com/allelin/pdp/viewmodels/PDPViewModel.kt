/*
 * Builds the reactive state of a product detail screen as a set of RxJava streams that concrete
 * subclasses of this sealed class fill in. The entries field must be assigned before
 * initSharedObservables runs, because that method derives entriesSetup and productPriceUpdated
 * from it. initWith must run after that, since it reads entriesSetup and product, and touching an
 * unassigned lateinit field throws. Click events from the item view models in the first entries
 * list become navigation streams, each paired with the latest emitted product.
 */
package com.allelin.pdp.viewmodels

import com.allelin.cart.ProductPrice
import com.allelin.onlinecart.IOnlineCart
import com.allelin.pdp.interfaces.IPDStepperItem
import com.allelin.pdp.interfaces.IProductDetails
import com.allelin.productdescription.viewmodels.PDPDescriptionModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal

private val EACH_UN = "ea"

sealed class PDPViewModel {
    lateinit var toolbarTitle: Observable<String>
    lateinit var entries: Observable<List<PDPItemViewModel>>
    lateinit var productPriceUpdated: Observable<ProductSummaryItemViewModel>
    lateinit var name: Observable<String>
    lateinit var entriesSetup: Observable<List<PDPItemViewModel>>
    var stepper: Observable<IPDStepperItem> = Observable.empty()
    var productDescriptionClicked: Observable<PDPDescriptionModel> = Observable.empty()
    var productNutritionClicked: Observable<PDPNutritionModel> = Observable.empty()
    var favouriteClicked: Observable<Boolean> = Observable.empty()
    lateinit var openInstruction: Observable<String>

    protected val isLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Repeated loading flags are dropped, so observers only see changes, and hide keeps callers
     * from casting back to the subject.
     */
    val isLoading: Observable<Boolean> = isLoadingSubject.hide().distinctUntilChanged()
    var showErrorState: Observable<Unit> = Observable.empty()
    var product: Observable<IProductDetails> = Observable.empty()
    var productUpdated: Observable<IOnlineCart> = Observable.empty()
    lateinit var isProductShoppable: Observable<Boolean>
    var instructionsEnabled: Observable<Boolean> = Observable.empty()

    protected fun initSharedObservables() {
        // Only the first entries list is used for wiring clicks, and an error here turns into a
        // stream that never emits instead of reaching subscribers.
        entriesSetup = this.entries
                .take(1)
                .onErrorResumeNext(Observable.never())

        productPriceUpdated = entries
                .switchMap { Observable.fromIterable(it) }
                .filter { it is ProductSummaryItemViewModel }
                .map { it as ProductSummaryItemViewModel }
                .distinctUntilChanged { previous, current ->
                    val isPreviousZero = (previous.price ?: BigDecimal.ZERO) <= BigDecimal.ZERO.setScale(2, ProductPrice.ROUNDING_MODE)
                    val isCurrentZero = (current.price ?: BigDecimal.ZERO) <= BigDecimal.ZERO.setScale(2, ProductPrice.ROUNDING_MODE)
                    // A price change only counts when both prices are above zero
                    if (previous.price != current.price && isPreviousZero.not() && isCurrentZero.not()) {
                        false
                    } else {
                        true
                    }
                }
                .skip(1)

    }

    open fun initWith(source: IPDPDataSource) {
        // The single true value is filtered out, so this stream completes without emitting
        // anything.
        isProductShoppable = Observable.just(true)
                .filter { !it }
                .distinctUntilChanged()
        this.instructionsEnabled = this.product.map{ it.quantity > 0 }.distinctUntilChanged()
        // Clicks that arrive before product has emitted are dropped by withLatestFrom.
        this.openInstruction = source.instructionsClicked.withLatestFrom(this.product) { _, product -> product }
                .map { it.number }
        this.productDescriptionClicked = entriesSetup
                .switchMap {
                    Observable.fromIterable(it)
                            .filter { it is ProductDescriptionItemViewModel }
                            .map { it as ProductDescriptionItemViewModel }
                            .flatMap { it.productDescriptionClicked }
                }
                .withLatestFrom(this.product)
                .filter { it.second != null }
                .map { it.second }
                .map(PDPViewModelInitWithDescriptionModelClosure)
    }
}
