/*
 * Builds the reactive state for the confirmation screen of a submitted order. The init block joins
 * the cart, the customer's payment cards and the customer-service contact into one shared list of
 * item view models, and derives click streams from that list. init(source) must then be called
 * with the screen's data source to wire the promo code, cancel, notes and analytics streams. Like
 * the click streams, these do nothing until something subscribes to them.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.analytics.CheckoutAnalyticsKey
import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.analytics.CartStatusAnalyticsKey
import com.allelin.onlinecart.analytics.GroceryFulfillmentType
import com.allelin.onlinecart.analytics.assortmentType
import com.allelin.onlinecart.analytics.getDeliveryFulfillmentTime
import com.allelin.onlinecart.analytics.getGroceryFulfillmentType
import com.allelin.onlinecart.analytics.getPickupFulfillmentTime
import com.allelin.onlinecart.modifications.UpdateInstructionsModification
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.repository.PaymentCustomerRepository
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class OpenOrderConfirmationViewModel(
    internal val repository: IOnlineCartRepository,
    paymentRepository: PaymentCustomerRepository,
    private val analyticsController: PcxAnalyticsController,
    internal val service: OpenOrderDataService
) {
    /**
     * Internal, so other code in the same module can emit into it. PublishSubject gives a
     * subscriber only the values emitted after it subscribes; earlier values are not replayed.
     */
    internal val promoCodeErrorSubject: PublishSubject<Unit> = PublishSubject.create()
    val promoCodeError: PublishSubject<Unit> = promoCodeErrorSubject
    internal val isLoadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val isLoading: Observable<Boolean> = isLoadingSubject
    private val openAddShippingAddressSubject: PublishSubject<Unit> = PublishSubject.create()
    val openAddShippingAddress: Observable<Unit> = openAddShippingAddressSubject
    /**
     * Assigned once in the init block and shared, so every derived click stream reuses a single
     * upstream subscription to the cart, cards and contact.
     */
    private val checkoutItems: Observable<List<OpenOrderConfirmationItemViewModel>>
    val estimatedTotalInfoClicked: Observable<Unit>
    val pcOptimumInfoClicked: Observable<Unit>
    val itemDetailsClicked: Observable<BrowseType>
    val callStore: Observable<String>
    val paymentInfoClicked: Observable<Unit>
    /**
     * Private setters keep reassignment inside this class. Each stream is built in init(source),
     * not in the constructor, because it needs the data source.
     */
    lateinit var promoCodeSubmitted: Observable<Unit>
        private set
    lateinit var promoCodeRemoved: Observable<Unit>
        private set
    lateinit var cancelOrderObservable: Observable<Unit>
        private set
    lateinit var updateNotes: Observable<Unit>
        private set
    lateinit var trackAnalyticsComponents: Observable<Unit>
        private set

    fun getCheckoutItems(): Observable<List<OpenOrderConfirmationItemViewModel>> {
        return checkoutItems
    }

    init {
        // combineLatest emits nothing until the cart filter, the payment branch and the contact
        // have each produced a value. After that, a new value from any one of them rebuilds the
        // list. In the payment branch, switchMap restarts the inner cart chain each time the cards
        // change. defaultIfEmpty supplies Optional.None only if that inner chain completes without
        // emitting, not if it merely waits.
        this.checkoutItems = Observable.combineLatest(
            repository.cart().filter(OpenOrderConfirmationViewModelSubmittedCartClosure),
            paymentRepository.cards
                .share()
                .map(OpenOrderConfirmationViewModelPaymentCardCardsClosure)
                .switchMap { cards ->
                    repository.cart()
                        .map(OpenOrderConfirmationViewModelPaymentCardPaidOrdersClosure)
                        .filter(OpenOrderConfirmationViewModelPaymentCardNonEmptyClosure)
                        .map(OpenOrderConfirmationViewModelPaymentCardFirstPaymentClosure)
                        .map(OpenOrderConfirmationViewModelPaymentCardMatchingCardClosure(cards))
                        .defaultIfEmpty(Optional.None)
                },
            service.getCustomerServiceContact(),
            OpenOrderConfirmationViewModelSpecialInlinedCombineLatestClosure<IOnlineCart, Optional<IPaymentCard>, String, List<OpenOrderConfirmationItemViewModel>>()
        ).share()
        // flatMap keeps the inner streams of every earlier item list subscribed as new lists
        // arrive, so older inner streams can still emit.
        this.estimatedTotalInfoClicked = checkoutItems.flatMap(OpenOrderConfirmationViewModelEstimatedTotalClicksClosure)
        this.pcOptimumInfoClicked = checkoutItems.flatMap(OpenOrderConfirmationViewModelPcOptimumClicksClosure)
        this.itemDetailsClicked = Observable.merge(
            checkoutItems.flatMap(OpenOrderConfirmationViewModelPickupItemDetailsClickedClosure),
            checkoutItems.flatMap(OpenOrderConfirmationViewModelCourierItemDetailsClickedClosure)
        )
        // switchMap, unlike the flatMap streams around it, drops the inner stream of the previous
        // list when a new list arrives.
        this.callStore = checkoutItems.switchMap(OpenOrderConfirmationViewModelCallStoreClicksClosure)
        this.paymentInfoClicked = checkoutItems.flatMap(OpenOrderConfirmationViewModelPaymentInfoClicksClosure)
    }

    fun init(source: IOpenOrderDataSource) {
        // The lateinit streams are set only here; reading them before init(source) runs throws
        // UninitializedPropertyAccessException. A failed promo request ends only that request, so
        // later submits are still seen.
        promoCodeSubmitted = source.getPromoCodeSubmitted
            .switchMap(OpenOrderConfirmationViewModelInitAddPromoCodeClosure(this))
            .map(OpenOrderConfirmationViewModelInitPromoCodeAddedClosure)
            .onErrorReturnItem(Unit)
        promoCodeRemoved = source.getPromoCodeRemoved
            .switchMap(OpenOrderConfirmationViewModelInitRemovePromoCodeClosure(this))
            .map(OpenOrderConfirmationViewModelInitPromoCodeRemovedClosure)
            .onErrorReturnItem(Unit)
        // Cold stream: the cart is read only when cancelOrderObservable is subscribed, through
        // withLatestFrom below.
        val orderNumber = repository.cart()
            .map(OpenOrderConfirmationViewModelInitOrderNumberObservableSubmittedIdsClosure)
            .filter(OpenOrderConfirmationViewModelInitOrderNumberObservableNonEmptyClosure)
            .map(OpenOrderConfirmationViewModelInitOrderNumberObservableFirstClosure)
        // A cancel trigger from either the item list or the menu first goes through the
        // confirmation closure. withLatestFrom then drops any confirmed trigger that arrives
        // before orderNumber has emitted. Only results that pass the filter lead to a cart
        // refresh. This chain has no error handler, so an error from any step ends the whole
        // stream.
        cancelOrderObservable = Observable.merge(
            checkoutItems.switchMap(OpenOrderConfirmationViewModelInitCancelOrderClickedClosure),
            source.getCancelOrderMenuItemClicked
        )
            .switchMap(OpenOrderConfirmationViewModelInitConfirmCancelOrderClosure(source))
            .withLatestFrom(orderNumber, OpenOrderConfirmationViewModelInitInlinedWithLatestFromOrderNumberClosure<Unit, String, String>())
            .switchMap(OpenOrderConfirmationViewModelInitCancelOrderClosure(this))
            .filter(OpenOrderConfirmationViewModelInitOrderCancelledClosure)
            .switchMap { repository.refresh() }
            .map(OpenOrderConfirmationViewModelInitCartRefreshedClosure)
        // Pickup and courier note edits share one stream; the one-second debounce sends only the
        // last edit of a burst. switchMap drops an earlier update still in flight when a newer
        // note arrives, and a failed update ends only that update, so later edits are still saved.
        updateNotes = Observable.merge(
            checkoutItems.switchMap(OpenOrderConfirmationViewModelInitPickupNotesUpdateClosure),
            checkoutItems.switchMap(OpenOrderConfirmationViewModelInitCourierNotesUpdateClosure)
        )
            .debounce(1000, TimeUnit.MILLISECONDS)
            .switchMap { repository.update(UpdateInstructionsModification(null, it, null)).onErrorResumeNext(Observable.empty()) }
            .map(OpenOrderConfirmationViewModelInitNotesUpdatedClosure)
            .onErrorReturnItem(Unit)
        // One page view is built for each cart emission, on the thread that emits the cart. The
        // track call then runs on the computation scheduler.
        trackAnalyticsComponents = repository.cart()
            .map { getPageViewEvent(it) }
            .observeOn(Schedulers.computation())
            .doOnNext { analyticsController.track(it) }
            .map(OpenOrderConfirmationViewModelInitAnalyticsTrackedClosure)
    }

    /**
     * In both branches the map gets exactly four entries. Any null fulfillment value is stored as
     * an empty string.
     */
    private fun getPageViewEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        val groceryFulfillmentType: GroceryFulfillmentType? = cart.getGroceryFulfillmentType()
        val analyticsMap = hashMapOf<IAnalyticsKey, Any?>().apply {
            put(CheckoutAnalyticsKey.AssortmentType, cart.assortmentType().value)
            put(CheckoutAnalyticsKey.GroceryFulfillmentType, groceryFulfillmentType?.value ?: "")

            // Only Pickup takes this branch. A cart whose fulfillment type is null, or any other
            // type, records a DeliveryTimeslot entry instead. For example, a pickup cart gets
            // PickupTimeslot and no DeliveryTimeslot key.
            if (groceryFulfillmentType == GroceryFulfillmentType.Pickup) {
                put(CheckoutAnalyticsKey.PickupTimeslot, cart.getPickupFulfillmentTime() ?: "")
            } else {
                put(CheckoutAnalyticsKey.DeliveryTimeslot, cart.getDeliveryFulfillmentTime() ?: "")
            }

            put(CheckoutAnalyticsKey.CartStatus, CartStatusAnalyticsKey.getStatus(cart.status))
        }

        return PcxAnalyticsComponent.PageView(CheckoutAnalyticsPageView.OrderDetailsScreen, analyticsMap, true)
    }
}
