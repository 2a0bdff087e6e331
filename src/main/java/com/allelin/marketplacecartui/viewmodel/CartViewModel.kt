/*
 * Builds the reactive state of a shopping cart screen. init joins the view's click streams with
 * the repository's cart, shipping-option, sync and error streams, and turns them into the public
 * Observables the view subscribes to. The cart stream feeds the row list, title, order summary,
 * error and checkout-enable flags. Clicks are matched back to cart entries to produce navigation
 * events, quantity changes and analytics components. Quantity changes pass through one private
 * subject that both the converter's row view models and the remove handler feed, and that
 * productUpdated reads with switchMap. init must run before any lateinit stream is read. Most
 * streams, including their pushes into subjects, only do work while subscribed.
 */
package com.allelin.marketplacecartui.viewmodel

import com.teldara.pcxcore.R
import com.allelin.cart.CartStatus
import com.allelin.marketplacecartui.util.CartAnalyticsKey
import com.allelin.marketplacecartui.util.CartAnalyticsUerEvent
import com.allelin.marketplacecartui.util.CartPageViewAnalyticsKey
import com.allelin.marketplacecartui.util.MarketplaceCartAnalyticsKeys
import com.allelin.marketplacecartui.util.MarketplaceCartIncreaseQuantityAnalyticsKeys
import com.allelin.marketplacecartui.util.MarketplaceCartRemoveFromCartAnalyticsKeys
import com.allelin.marketplacecartui.viewinterface.IMarketplaceCartViewController
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Offer
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.analytics.CartStatusAnalyticsKey
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.analytics.assortmentType
import com.allelin.onlinecart.analytics.getBrand
import com.allelin.onlinecart.analytics.getCatalog
import com.allelin.onlinecart.analytics.getEntry
import com.allelin.onlinecart.analytics.getGroceryFulfillmentType
import com.allelin.onlinecart.analytics.getName
import com.allelin.onlinecart.analytics.getProductDetailsAnalyticsData
import com.allelin.onlinecart.analytics.getVendor
import com.allelin.onlinecart.productPrice
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.ext.filterWithLatestFrom
import com.allelin.pcxcore.optional
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.pcxcore.unwrap
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Holds no cart data of its own: every output is derived on demand from the repository and
 * fulfillment streams passed in here, and the converter builds the per-section view models and
 * order summary.
 */
class CartViewModel(
    internal val repository: IOnlineCartRepository,
    private val analyticsController: PcxAnalyticsController,
    private val fulfillmentRepository: FulfillmentRepository,
    private val converter: CartViewModelConverter
) {

    /**
     * Every lateinit stream below is assigned exactly once inside init and has a private setter.
     * Reading any of them before init has run throws UninitializedPropertyAccessException, so the
     * view must call init before subscribing.
     */
    lateinit var removedEntriesObservable: Observable<String>
        private set
    lateinit var itemRemoved: Observable<Unit>
        private set
    lateinit var orderDetails: Observable<OrderDetailsViewModel>
        private set
    lateinit var entries: Observable<List<CartRowType>>
        private set
    lateinit var trackAnalyticsComponents: Observable<Unit>
        private set
    lateinit var title: Observable<String>
        private set
    lateinit var liveOrderCopy: Observable<Int>
        private set
    lateinit var openOrderCopy: Observable<Int>
        private set
    lateinit var openOrderConfirmation: Observable<Unit>
        private set
    lateinit var openCheckout: Observable<Unit>
        private set
    lateinit var showFulfillmentSelection: Observable<Unit>
        private set
    lateinit var showLiveOrderSnackbar: Observable<String>
        private set
    lateinit var productUpdated: Observable<IOnlineCart>
        private set
    lateinit var shouldShowEmptyState: Observable<Boolean>
        private set
    lateinit var showSnackBarError: Observable<CartError>
        private set
    lateinit var groceryItemClicked: Observable<String>
        private set
    lateinit var marketplaceItemClicked: Observable<String>
        private set
    lateinit var isCartRecalculating: Observable<Boolean>
        private set
    lateinit var searchObservable: Observable<Unit>
        private set
    lateinit var isCheckoutButtonEnabled: Observable<Boolean>
        private set
    lateinit var openShippingAddressSelection: Observable<Unit>
        private set
    lateinit var serviceabilityCheckFailed: Observable<Unit>
        private set
    lateinit var cartCleared: Observable<Unit>
        private set
    lateinit var changePickupLocationClicked: Observable<Unit>
        private set
    lateinit var openAdditionalInstructions: Observable<Offer>
        private set
    lateinit var itemFavourited: Observable<Unit>
        private set

    /**
     * Internal so code in the same module can push into it. In this class it is fed by the courier
     * address check inside init whenever a serviceable checkout has no courier address.
     */
    internal val shippingAddressNotFoundPublishSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * hide() exposes the subject as a plain Observable, so subscribers cannot cast it back and
     * emit into it.
     */
    val shippingAddressNotFoundOnCheckout: Observable<Unit> = shippingAddressNotFoundPublishSubject.hide()
    /**
     * Unlike the address subject, this one is handed out below without hide(), so the public
     * Observable is the subject itself.
     */
    internal val capacityExceededPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Evaluated once when the view model is constructed, not in init, so the refresh stream exists
     * before init has run.
     */
    val refreshCart: Observable<IOnlineCart> = repository.refresh()
    val capacityExceededObservable: Observable<String> = capacityExceededPublishSubject

    /**
     * Internal subject republished below as isLoading; this class only exposes it and pushes
     * nothing into it itself.
     */
    internal val isLoadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val isLoading: Observable<Boolean> = isLoadingSubject

    /**
     * Single funnel for quantity changes. Each item pairs the modification sent to the repository
     * with the kind of change used for analytics. The remove handler and the converter's pickup,
     * courier and marketplace view models all push into it.
     */
    private val updateProductSubject = PublishSubject.create<Pair<CartEntryQuantityModification, ProductUpdate>>()

    /**
     * Must be called once, before any lateinit stream is read, because each of those properties is
     * assigned here. Calling it again replaces every stream with a new chain, and existing
     * subscribers stay on the old ones.
     */
    fun init(view: IMarketplaceCartViewController) {
        val cart = repository.cart()

        // distinctUntilChanged stops the title from re-emitting when a cart update leaves the
        // computed text the same.
        title = cart
            .map(CartViewModelInitTotalQuantityClosure)
            .map(CartViewModelInitQuantityTextClosure)
            .distinctUntilChanged()

        // Shared because the removal handler and the remove analytics event both subscribe to the
        // same clicks.
        val itemRemovedId = view.removeClicked.share()
        val orders = cart.map(CartViewModelInitOrdersClosure)
        // withLatestFrom drops any remove click that arrives before orders has emitted. The
        // BiFunction exists only for its side effect on updateProductSubject, and that side effect
        // runs only while itemRemoved is subscribed.
        itemRemoved = itemRemovedId.withLatestFrom<List<Order>, Unit>(
            orders,
            BiFunction { removedId: String, ordersList: List<Order> ->
                ordersList.forEach { order ->
                    order.entries.forEach { entry ->
                        val id = when (entry.offer) {
                            is GroceryOffer -> entry.offer.id
                            is MarketplaceOffer -> entry.offer.offer.offerId
                            else -> ""
                        }
                        // Entries whose offer is neither grocery nor marketplace get an empty id,
                        // so they match only an empty removedId. An id present in several orders
                        // triggers one update per matching entry.
                        if (id == removedId) {
                            // Removal is a quantity update to 0 scoped to the order's fulfillment
                            // type. For example, removedId "A" matching a grocery entry in an
                            // order of type T emits CartEntryQuantityModification("A", T, 0)
                            // paired with ProductUpdate.Remove.
                            updateProductSubject.onNext(
                                CartEntryQuantityModification(id, order.fulfillment.type, 0) to ProductUpdate.Remove
                            )
                        }
                    }
                }
            }
        ).map(CartViewModelInitItemRemovedClosure)

        // Shared so the grocery and marketplace branches below reuse one offer lookup per tile
        // click instead of resolving the offer twice.
        val itemClicked = view.tileClicked.getOfferFromId(cart).share()
        groceryItemClicked = itemClicked
            .filter(CartViewModelInitIsGroceryOfferClosure)
            .map(CartViewModelInitAsGroceryOfferClosure)
            .filter(CartViewModelInitHasProductClosure)
            .map(CartViewModelInitGroceryProductIdClosure)

        marketplaceItemClicked = itemClicked
            .filter(CartViewModelInitIsMarketplaceOfferClosure)
            .map(CartViewModelInitAsMarketplaceOfferClosure)
            .map(CartViewModelInitMarketplaceProductIdClosure)

        val favouritesClickedId = view.favouritesClicked.share()
        itemFavourited = favouritesClickedId.map(CartViewModelInitItemFavouritedClosure)

        val instructionsClickedId = view.instructionsClicked.share()
        openAdditionalInstructions = instructionsClickedId.getOfferFromId(cart)

        // defaultIfEmpty makes an options stream that completes without emitting still produce an
        // empty list, so the combineLatest calls below can fire. share lets the shipping-cost and
        // order-detail chains use one upstream subscription.
        val shippingOptions = repository.getShippingOptions()
            .defaultIfEmpty(listOf())
            .share()

        // combineLatest waits until both the cart and the shipping options have emitted once, then
        // recomputes the fee text on every later emission of either.
        val shippingCostObservable = Observable.combineLatest(
            cart,
            shippingOptions,
            CartViewModelInitInlinedCombineLatestShippingFeeTextClosure()
        )

        // Recomputes the summary view model on each cart or shipping-option emission; nothing is
        // emitted until both have produced a value.
        orderDetails = Observable.combineLatest(
            cart,
            shippingOptions,
            BiFunction { onlineCart: IOnlineCart, options: List<CartShippingOption> ->
                converter.buildOrderDetailsViewModel(onlineCart, options)
            }
        )

        isCartRecalculating = repository.isSyncing

        // Shared because checkout routing, order confirmation and both button-label streams all
        // read it.
        val hasLiveOrder = cart.map(CartViewModelInitHasLiveOrderClosure).share()

        // Rebuilds the whole row list from scratch on each cart or shipping-cost emission. Each
        // builder call hands the converter updateProductSubject, so quantity controls inside the
        // rows push into the same subject as removals.
        entries = Observable
            .combineLatest(
                repository.cart(),
                shippingCostObservable,
                BiFunction { onlineCart: IOnlineCart, shippingCost: String ->

                    val pickupViewModel = converter.buildPickupViewModel(onlineCart, updateProductSubject)
                    // Courier section rows are produced later with the same PickupItem row type as
                    // pickup rows.
                    val courierViewModel = converter.buildCourierViewModel(onlineCart, updateProductSubject)
                    val deliveryViewModel = converter.buildMarketplaceViewModels(
                        onlineCart,
                        shippingCost,
                        updateProductSubject
                    )
                    // True when any grocery-type order has already been submitted. It hides the
                    // marketplace section and is passed, negated, into each DeliveryLocation row.
                    val hasSubmittedGroceryOrder = onlineCart.orders
                        .any { it.status == CartStatus.SUBMITTED && it.fulfillment.type.isGrocery() }

                    // Row order is fixed: a leading Spacer, then pickup, courier and marketplace
                    // sections, each added only when it has entries. For example, a cart with only
                    // two pickup entries yields nine rows: Spacer, pickup SectionTitle, Spacer,
                    // PickupLocation, Spacer, ItemsQuantity, two PickupItem rows, Spacer.
                    mutableListOf<CartRowType>().apply {
                        add(CartRowType.Spacer)

                        pickupViewModel.value?.subViewModel?.let {
                            if (it.entries.isNotEmpty()) {
                                add(
                                    CartRowType.SectionTitle(
                                        StringResourceAccessor(
                                            R.string.cart_section_header_pickup_items
                                        )
                                    )
                                )
                                add(CartRowType.Spacer)
                                // The !! relies on pickupViewModel.value having been non-null in
                                // the let check just above.
                                add(CartRowType.PickupLocation(pickupViewModel.value!!.pickupLocation))
                                add(CartRowType.Spacer)
                                add(CartRowType.ItemsQuantity(it.numberOfItems))
                                addAll(CartRowType.EntryItem.PickupItem.fromList(it.entries))
                                add(CartRowType.Spacer)
                            }
                        }

                        courierViewModel.value?.subViewModel?.let {
                            if (it.entries.isNotEmpty()) {
                                add(
                                    CartRowType.SectionTitle(
                                        StringResourceAccessor(R.string.cart_section_header_delivery_items)
                                    )
                                )
                                add(CartRowType.Spacer)
                                // The third argument is true for the courier location and false
                                // for the marketplace location added further down. The fourth
                                // blocks location editing once a grocery order has been submitted.
                                add(
                                    CartRowType.DeliveryLocation(
                                        courierViewModel.value!!.deliveryLocation,
                                        courierViewModel.value!!.locationName,
                                        true,
                                        !hasSubmittedGroceryOrder
                                    )
                                )
                                add(CartRowType.Spacer)
                                add(CartRowType.ItemsQuantity(it.numberOfItems))
                                addAll(CartRowType.EntryItem.PickupItem.fromList(it.entries))
                                add(CartRowType.Spacer)
                            }
                        }

                        deliveryViewModel.value?.subViewModel?.let {
                            // The whole marketplace section is left out while a submitted grocery
                            // order exists, even if it has merchants.
                            if (it.isNotEmpty() && !hasSubmittedGroceryOrder) {
                                add(
                                    CartRowType.SectionTitle(
                                        StringResourceAccessor(R.string.cart_section_header_marketplace_title)
                                    )
                                )

                                // When courier rows are already shown, the marketplace section
                                // only gets a subtitle and reuses the courier location row above.
                                // Otherwise it adds its own DeliveryLocation row.
                                if (courierViewModel.value?.subViewModel?.entries?.isNotEmpty() == true) {
                                    add(
                                        CartRowType.SectionSubTitle(
                                            StringResourceAccessor(R.string.cart_section_header_marketplace_subtitle)
                                        )
                                    )
                                    add(CartRowType.Spacer)
                                } else {
                                    add(CartRowType.Spacer)
                                    // The !hasSubmittedGroceryOrder argument is always true here,
                                    // because the enclosing branch already requires it.
                                    add(
                                        CartRowType.DeliveryLocation(
                                            deliveryViewModel.value!!.deliveryLocation,
                                            deliveryViewModel.value!!.name,
                                            false,
                                            !hasSubmittedGroceryOrder
                                        )
                                    )
                                    add(CartRowType.Spacer)
                                }

                                // Each merchant gets its own quantity row labelled with the
                                // seller, followed by its entries and a Spacer.
                                it.forEach { merchant ->
                                    add(
                                        CartRowType.ItemsQuantity(
                                            merchant.numberOfItems,
                                            merchant.seller
                                        )
                                    )
                                    addAll(CartRowType.EntryItem.DeliveryItem.fromList(merchant.entries))
                                    add(CartRowType.Spacer)
                                }
                            }
                        }
                    }
                })
            .debounce(100, TimeUnit.MILLISECONDS)
            .map(CartViewModelInitEntriesIdentityClosure)
            .share()

        // Shared because the empty state, checkout enabling and every analytics combiner read it.
        val hasEntries = cart.map(CartViewModelInitHasEntriesClosure).share()

        val courierOrders = cart.map(CartViewModelInitCourierOrdersClosure)
        val hasCourierOrder: Observable<Boolean> = courierOrders.map(CartViewModelInitHasCourierOrderClosure)

        // Change pickup store
        val pickupLocationClicked: Observable<Unit> = entries.flatMap(CartViewModelInitPickupLocationClickedClosure)
        // withLatestFrom ignores pickup clicks until isDeliveryEnabled has emitted once.
        changePickupLocationClicked = pickupLocationClicked
            .withLatestFrom(
                fulfillmentRepository.isDeliveryEnabled(),
                CartViewModelInitInlinedWithLatestFromPickupDeliveryEnabledClosure()
            )
            .filter(CartViewModelInitChangePickupLocationClickedDeliveryDisabledClosure)
            .map(CartViewModelInitChangePickupLocationClickedToUnitClosure)

        // Change courier address
        val changeDeliveryAddressClicked: Observable<Unit> =
            entries.flatMap(CartViewModelInitChangeDeliveryAddressClickedClosure)
        // Pairs each address click with the latest courier-order flag, so the marketplace branch
        // below can split on it. Note that changeDeliveryAddressClicked is not shared and is also
        // subscribed separately for the grocery branch.
        val changeDeliveryAddressWithCourier = changeDeliveryAddressClicked
            .withLatestFrom(hasCourierOrder, CartViewModelInitInlinedWithLatestFromAddressHasCourierOrderClosure())

        // Change marketplace address
        val changeMarketplaceShippingAddressSelectionClicked = changeDeliveryAddressWithCourier
            .filter(CartViewModelInitChangeMarketplaceShippingAddressSelectionClickedNoCourierOrderClosure)
            .map(CartViewModelInitChangeMarketplaceShippingAddressSelectionClickedToUnitClosure)

        // Change grocery address
        val changeCourierAddressClicked: Observable<Unit> = changeDeliveryAddressClicked.filterWithLatestFrom(hasCourierOrder)
        // Pickup-location and courier-address clicks both lead to the fulfillment selection, gated
        // by the latest delivery-enabled value.
        val pickupAndCourierClicked = Observable.merge(
            pickupLocationClicked,
            changeCourierAddressClicked
        )
        showFulfillmentSelection = pickupAndCourierClicked
            .filterWithLatestFrom(fulfillmentRepository.isDeliveryEnabled())

        val groceryAddressClicked = changeCourierAddressClicked
            .withLatestFrom(
                fulfillmentRepository.isDeliveryEnabled(),
                CartViewModelInitInlinedWithLatestFromGroceryAddressDeliveryEnabledClosure()
            )

        // Change grocery address
        val changeGroceryShippingAddressSelectionClicked = groceryAddressClicked
            .filter(CartViewModelInitChangeGroceryShippingAddressSelectionClickedDeliveryDisabledClosure)
            .map(CartViewModelInitChangeGroceryShippingAddressSelectionClickedToUnitClosure)

        shouldShowEmptyState = hasEntries
            .map(CartViewModelInitNoEntriesClosure)
            .share()

        // switchMap means a second confirmed clear, made while the first repository update is
        // still running, drops the first update's result. Only the latest clear completes into
        // cartCleared.
        cartCleared = view.clearCartClicked
            .flatMap(CartViewModelInitConfirmClearCartClosure(view))
            .filter(CartViewModelInitClearCartConfirmedClosure)
            .map(CartViewModelInitClearCartModificationClosure)
            .switchMap { repository.update(it) }
            .map(CartViewModelInitCartClearedClosure)

        val checkoutClicked = view.checkoutClicked.share()

        // Shared so that itemUpdated (used for analytics) and productUpdated see the same updates
        // without subscribing to the subject twice.
        val updateProduct = updateProductSubject.share()

        val itemUpdated = updateProduct.map(CartViewModelInitItemUpdatedClosure)
        // switchMap keeps only the newest quantity change in flight. A rapid second tap cancels
        // the subscription to the first repository update, so productUpdated emits the cart for
        // the latest change.
        productUpdated = updateProduct.switchMap(CartViewModelInitUpdateQuantityClosure(this))

        openShippingAddressSelection = Observable.merge(
            changeMarketplaceShippingAddressSelectionClicked,
            changeGroceryShippingAddressSelectionClicked
        )

        // unwrap drops absent postal codes. defaultIfEmpty("") applies only if this chain
        // completes without emitting, not when the cart merely has no courier orders yet.
        val courierPostalCode: Observable<String> = courierOrders
            .filter(CartViewModelInitCourierPostalCodeNotEmptyClosure)
            .map(CartViewModelInitCourierPostalCodeFirstClosure)
            .map(CartViewModelInitCourierPostalCodeFromOrderClosure)
            .unwrap()
            .defaultIfEmpty("")
            .share()

        // Only checkout clicks without a live order continue here. Shared because both the
        // serviceability check and the courier-order split start from it.
        val nonLiveCartCheckoutClicked = checkoutClicked.withLatestFrom(hasLiveOrder)
            .filter(CartViewModelInitNonLiveCartCheckoutClickedClosure)
            .share()

        // Shared so serviceabilityCheckPassedWithAddress and serviceabilityCheckFailed reuse one
        // serviceability call per click while both are subscribed.
        val isServiceable = nonLiveCartCheckoutClicked
            .withLatestFrom(
                courierPostalCode,
                CartViewModelInitInlinedWithLatestFromCourierPostalCodeClosure()
            )
            .filter(CartViewModelInitIsServiceablePostalCodeNotEmptyClosure)
            .map(CartViewModelInitIsServiceableRequestClosure)
            .observeOn(Schedulers.io())
            .switchMap {
                // observeOn(Schedulers.io()) above moves the switchMap, and so the subscription to
                // the check, onto an IO thread. A failed check becomes Observable.never(), so it
                // emits nothing and does not end the outer chain: neither checkout nor the failure
                // event fires, and the next click starts a new check.
                fulfillmentRepository.checkServiceability(it).onErrorResumeNext(Observable.never())
            }
            .map(CartViewModelInitIsServiceableHasPickupLocationClosure)
            .share()

        // defaultIfEmpty(true) only applies if courierOrders completes without emitting.
        val hasCourierAddress = courierOrders
            .filter(CartViewModelInitHasCourierAddressNotEmptyClosure)
            .map(CartViewModelInitHasCourierAddressFirstClosure)
            .map(CartViewModelInitHasCourierAddressFromOrderClosure)
            .defaultIfEmpty(true)

        val serviceabilityCheckPassedWithAddress =
            isServiceable
                .filter(CartViewModelInitServiceabilityCheckPassedIsTrueClosure)
                .map(CartViewModelInitServiceabilityCheckPassedToUnitClosure)
                .withLatestFrom(hasCourierAddress, CartViewModelInitInlinedWithLatestFromHasCourierAddressClosure())
        // A serviceable checkout with no courier address is reported through
        // shippingAddressNotFoundPublishSubject and stops here. That report happens only while
        // openCheckout, which merges this chain, is subscribed.
        val courierOrderValidationPassed = serviceabilityCheckPassedWithAddress
            .doOnNext { if (!it) shippingAddressNotFoundPublishSubject.onNext(Unit) }
            .filter(CartViewModelInitCourierOrderValidationPassedHasAddressClosure)

        val checkoutWithCourierOrder = nonLiveCartCheckoutClicked
            .withLatestFrom(
                hasCourierOrder,
                CartViewModelInitInlinedWithLatestFromCheckoutHasCourierOrderClosure()
            )
        val nonCourierOrderCheckoutClicked =
            checkoutWithCourierOrder
                .filter(CartViewModelInitNonCourierOrderCheckoutClickedNoCourierOrderClosure)
                .map(CartViewModelInitNonCourierOrderCheckoutClickedToUnitClosure)

        serviceabilityCheckFailed =
            isServiceable
                .filter(CartViewModelInitNotServiceableClosure)
                .filterWithLatestFrom(hasCourierOrder)
                .map(CartViewModelInitServiceabilityCheckFailedClosure)

        // Three triggers lead to checkout: a checkout with no courier order, a courier checkout
        // that passed serviceability and address checks, and an address change made by the view
        // during checkout. switchMap keeps only the latest checkout creation.
        openCheckout = Observable.merge(nonCourierOrderCheckoutClicked, courierOrderValidationPassed, view.addressChangedOnCheckout)
            .switchMap(CartViewModelInitCreateCheckoutClosure(this))
            .map(CartViewModelInitCheckoutCreatedClosure)

        // Checkout clicks while a live order exists open the order confirmation instead of
        // starting a checkout.
        openOrderConfirmation = checkoutClicked.filterWithLatestFrom(hasLiveOrder)

        liveOrderCopy = hasLiveOrder
            .filter(CartViewModelInitLiveOrderOnlyClosure)
            .map(CartViewModelInitEditOrderLabelClosure)

        openOrderCopy = hasLiveOrder
            .filter(CartViewModelInitNoLiveOrderClosure)
            .map(CartViewModelInitProceedCheckoutLabelClosure)

        showLiveOrderSnackbar = cart.map(CartViewModelInitLiveOrderSubmittedClosure)
            .filter(CartViewModelInitLiveOrderNotEmptyClosure)
            .map(CartViewModelInitLiveOrderFirstClosure)
            .map(CartViewModelInitCutOffDateClosure)

        // startWith(CartError.None) lets the combineLatest below emit before the first cart
        // arrives.
        val minCartValueError = cart.map(CartViewModelInitMinCartValueErrorClosure).startWith(CartError.None)

        // take(1) checks the delivery limit only on the first courier-orders value. After that,
        // only emissions from deliveryLimitMet change this error through the merge.
        val deliveryLimitExceededOnLoad = courierOrders
            .take(1)
            .map(CartViewModelInitDeliveryLimitExceededOnLoadClosure)
            .startWith(CartError.None)
        val deliveryLimitMet = courierOrders
            .filter(CartViewModelInitDeliveryLimitMetWithinLimitClosure)
            .map(CartViewModelInitDeliveryLimitMetNoErrorClosure)

        val deliveryCartLimitError = Observable.merge(deliveryLimitExceededOnLoad, deliveryLimitMet)

        // distinctUntilChanged stops the snackbar from re-showing the same error on each cart
        // update.
        showSnackBarError = Observable.combineLatest(
            minCartValueError,
            deliveryCartLimitError,
            CartViewModelInitInlinedCombineLatestFirstErrorClosure()
        )
            .distinctUntilChanged()

        // Re-evaluated whenever the error, the sync state or the has-entries flag changes, and
        // only after all three have emitted once.
        isCheckoutButtonEnabled = Observable.combineLatest(
            showSnackBarError,
            isCartRecalculating,
            hasEntries,
            CartViewModelInitInlinedCombineLatestCheckoutEnabledClosure()
        )

        val cartDrawerOpened = view.cartDrawerOpened.map(CartViewModelInitCartDrawerOpenedClosure)

        // getPageViewEvent returns null while the cart is empty. optional plus unwrap drops those
        // nulls, and take(1) keeps only the first page view, sent the first time the cart has
        // items.
        val pageViewEvent = Observable.combineLatest(
            cart,
            hasEntries,
            BiFunction { onlineCart: IOnlineCart, hasItem: Boolean -> getPageViewEvent(onlineCart, hasItem).optional })
        val pageViewEventOnce = pageViewEvent.unwrap().take(1)

        searchObservable = view.searchClicked.share()

        val trackSearchEvent = searchObservable.map(CartViewModelInitTrackSearchEventClosure)

        // combineLatest keeps the last removed id. After a removal click, every later cart or
        // hasEntries emission builds the event again for as long as getEntry still finds that id
        // in the cart.
        val removeEvent =
            Observable.combineLatest(
                cart,
                hasEntries,
                itemRemovedId,
                Function3 { onlineCart: IOnlineCart, hasItem: Boolean, removedId: String ->
                    getRemoveEvent(onlineCart, hasItem, removedId).optional
                }).unwrap()

        // withLatestFrom, unlike the combineLatest chains around it, produces at most one event
        // per quantity update and never fires because of a cart change alone.
        val itemUpdatedEvent = itemUpdated
            .filter(CartViewModelInitItemUpdatedEventClosure)
            .withLatestFrom(
                cart,
                hasEntries,
                Function3 { update: Pair<String, ProductUpdate>, onlineCart: IOnlineCart, hasItem: Boolean ->
                    getItemUpdatedEvent(onlineCart, hasItem, update.first, update.second).optional
                })
            .unwrap()

        // Like removeEvent, this recombines the last favourited id with every later cart or
        // hasEntries emission.
        val favouriteEvent =
            Observable.combineLatest(
                cart,
                hasEntries,
                favouritesClickedId,
                Function3 { onlineCart: IOnlineCart, hasItem: Boolean, favouritedId: String ->
                    getFavouriteEvent(onlineCart, hasItem, favouritedId, true).optional
                }).unwrap()

        val instructionsEvent =
            Observable.combineLatest(
                cart,
                hasEntries,
                instructionsClickedId,
                Function3 { onlineCart: IOnlineCart, hasItem: Boolean, instructionsId: String ->
                    getInstructionsEvent(onlineCart, hasItem, instructionsId).optional
                }).unwrap()

        // The nested merges group the sources into smaller merges. Tracking happens in doOnNext on
        // the computation scheduler and runs only while trackAnalyticsComponents is subscribed,
        // since nothing else subscribes to these event streams.
        trackAnalyticsComponents = Observable.merge(
            Observable.merge(
                emptyPageViewEvent(),
                pageViewEventOnce,
                cartDrawerOpened,
                trackSearchEvent
            ),
            Observable.merge(
                removeEvent,
                itemUpdatedEvent,
                favouriteEvent
            ),
            instructionsEvent
        )
            .observeOn(Schedulers.computation())
            .doOnNext { analyticsController.track(it) }
            .map(CartViewModelInitAnalyticsTrackedClosure)

        val errors = repository.errors
            .filter(CartViewModelInitIsRemovedEntriesErrorClosure)
            .map(CartViewModelInitAsRemovedEntriesErrorClosure)
            .map(CartViewModelInitRemovedEntriesClosure)

        // withLatestFrom ignores removed-entry errors that arrive before the cart has emitted
        // once.
        removedEntriesObservable = errors.withLatestFrom(cart, CartViewModelInitInlinedWithLatestFromRemovedEntryNamesClosure())
    }

    /**
     * Reads shouldShowEmptyState, so it only works after init has assigned that property. init
     * calls it after that assignment.
     */
    private fun emptyPageViewEvent(): Observable<PcxAnalyticsComponent> {
        return shouldShowEmptyState
            .filter(CartViewModelEmptyPageViewEventShownClosure)
            .map(CartViewModelEmptyPageViewEventPageViewClosure)
    }

    /**
     * Returns null for an empty cart, so callers wrap the result in optional and unwrap to skip
     * it. A null grocery fulfillment type is recorded as an empty string.
     */
    private fun getPageViewEvent(cart: IOnlineCart, hasItem: Boolean): PcxAnalyticsComponent? {
        if (hasItem) {
            val attributes = hashMapOf<IAnalyticsKey, Any?>()
            attributes[CartAnalyticsKey.AssortmentType] = cart.assortmentType().value
            attributes[CartAnalyticsKey.GroceryFulfillmentType] =
                cart.getGroceryFulfillmentType()?.value ?: ""
            attributes[CartAnalyticsKey.Products] = cart.getProductDetailsAnalyticsData()
            attributes[CartAnalyticsKey.StaticCartView] = true
            attributes[CartAnalyticsKey.CartStatus] =
                CartStatusAnalyticsKey.getStatus(cart.status)
            attributes[CartAnalyticsKey.AssortmentType] = cart.assortmentType()
            return PcxAnalyticsComponent.PageView(
                CartPageViewAnalyticsKey.Cart,
                attributes,
                true
            )
        }
        return null
    }

    /**
     * Returns null when the cart has no items or the id matches no entry. The event carries both
     * the whole cart's product data and the removed entry's own fields.
     */
    private fun getRemoveEvent(
        cart: IOnlineCart,
        hasItem: Boolean,
        itemRemoved: String
    ): PcxAnalyticsComponent? {
        if (hasItem) {
            val entry = cart.getEntry(itemRemoved)
            if (entry != null) {
                val attributes = hashMapOf<IAnalyticsKey, Any?>()
                attributes[MarketplaceCartRemoveFromCartAnalyticsKeys.Remove] = true
                attributes[CartAnalyticsKey.Products] = cart.getProductDetailsAnalyticsData()
                attributes.putAll(getProductData(entry))

                return PcxAnalyticsComponent.UserEvent(
                    CartAnalyticsUerEvent.RemoveFromCart,
                    attributes
                )
            }
        }
        return null
    }

    /**
     * Both directions use the IncreaseQuantity event and the RevenueIncrease key. The sign carries
     * the direction: for a price of 4.99, Increment records 4.99 and any other update records
     * -4.99.
     */
    private fun getItemUpdatedEvent(
        cart: IOnlineCart,
        hasItem: Boolean,
        itemUpdated: String,
        update: ProductUpdate
    ): PcxAnalyticsComponent? {
        if (hasItem) {
            val entry = cart.getEntry(itemUpdated)
            if (entry != null) {
                val attributes = hashMapOf<IAnalyticsKey, Any?>()
                if (update == ProductUpdate.Increment) {
                    attributes[MarketplaceCartIncreaseQuantityAnalyticsKeys.RevenueIncrease] = entry.productPrice.price
                } else {
                    attributes[MarketplaceCartIncreaseQuantityAnalyticsKeys.RevenueIncrease] = entry.productPrice.price.negate()
                }
                attributes[CartAnalyticsKey.Products] = cart.getProductDetailsAnalyticsData()
                attributes.putAll(getProductData(entry))
                return PcxAnalyticsComponent.UserEvent(
                    CartAnalyticsUerEvent.IncreaseQuantity,
                    attributes
                )
            }
        }
        return null
    }

    /**
     * isFavourited picks between the FavouriteItem and UnfavouriteItem events. The attributes are
     * built the same way in both cases.
     */
    private fun getFavouriteEvent(
        cart: IOnlineCart,
        hasItem: Boolean,
        itemFavourited: String,
        isFavourited: Boolean
    ): PcxAnalyticsComponent? {
        if (hasItem) {
            val entry = cart.getEntry(itemFavourited)
            if (entry != null) {
                val attributes = hashMapOf<IAnalyticsKey, Any?>()
                attributes[CartAnalyticsKey.Products] = cart.getProductDetailsAnalyticsData()
                attributes.putAll(getProductData(entry))
                return if (isFavourited) {
                    PcxAnalyticsComponent.UserEvent(
                        CartAnalyticsUerEvent.FavouriteItem,
                        attributes
                    )
                } else {
                    PcxAnalyticsComponent.UserEvent(
                        CartAnalyticsUerEvent.UnfavouriteItem,
                        attributes
                    )
                }
            }
        }
        return null
    }

    /**
     * Same lookup as the other event builders: nothing is produced for an empty cart or an unknown
     * id.
     */
    private fun getInstructionsEvent(
        cart: IOnlineCart,
        hasItem: Boolean,
        itemInstructions: String
    ): PcxAnalyticsComponent? {
        if (hasItem) {
            val entry = cart.getEntry(itemInstructions)
            if (entry != null) {
                val attributes = hashMapOf<IAnalyticsKey, Any?>()
                attributes[CartAnalyticsKey.Products] = cart.getProductDetailsAnalyticsData()
                attributes.putAll(getProductData(entry))
                return PcxAnalyticsComponent.UserEvent(
                    CartAnalyticsUerEvent.AddInstruction,
                    attributes
                )
            }
        }
        return null
    }

    /**
     * Returns a new map each time, which callers merge into their event attributes with putAll. On
     * a shared key the entry's product fields replace earlier values.
     */
    private fun getProductData(entry: Entry): HashMap<IAnalyticsKey, Any?> {
        val attributes = hashMapOf<IAnalyticsKey, Any?>()
        attributes[MarketplaceCartAnalyticsKeys.ProductName] = entry.getName()
        attributes[MarketplaceCartAnalyticsKeys.ProductBrand] = entry.getBrand()
        attributes[MarketplaceCartAnalyticsKeys.ProductCatalog] = entry.getCatalog()
        attributes[MarketplaceCartAnalyticsKeys.ProductVendor] = entry.getVendor()
        return attributes
    }
}

/**
 * Gathers every entry across all orders, then returns the first offer whose id matches. Clicks
 * before the cart emits are dropped by withLatestFrom. An id with no matching offer makes first
 * throw NoSuchElementException, which reaches subscribers as an error and ends the stream.
 */
fun Observable<String>.getOfferFromId(cart: Observable<IOnlineCart>): Observable<Offer> =
        this.withLatestFrom(
                cart.map { it.orders }
        ) { offerId, orders ->
            val offers = orders
                    .fold(emptyList<Entry>()) { acc, order ->
                        acc + order.entries
                    }
                    .map { it.offer }

            // Grocery offers match on their own id, marketplace offers on the nested offerId, and
            // any other offer type never matches.
            offers.first { offer ->
                when (offer) {
                    is GroceryOffer -> offer.id == offerId
                    is MarketplaceOffer -> offer.offer.offerId == offerId
                    else -> false
                }
            }
        }

/**
 * Lazy sequence of marketplace entries with a positive quantity; entries at quantity 0 are left
 * out.
 */
val Order.marketplaceEntries: Sequence<Entry>
    get() = this.entries.asSequence().filter { it.quantity > 0 }.filter { it.offer is MarketplaceOffer }

/**
 * Sums entry quantities, but a grocery product flagged weighted adds 1. For example, a weighted
 * grocery entry with quantity 3 plus a marketplace entry with quantity 2 gives 1 + 2 = 3.
 */
val Sequence<Entry>.sumQuantity : Int
    get() = this.fold(0) { acc, entry ->
        val offer = entry.offer
        // A weighted grocery product counts as a single item regardless of its quantity
        val entryQuantity = if (offer is GroceryOffer) {
            val product = offer.product
            // A grocery offer with a null product is counted by its quantity, because null
            // compared with true is false.
            if (product?.weighted == true) {
                1
            } else {
                entry.quantity
            }
        } else {
            entry.quantity
        }

        acc + entryQuantity
    }

/**
 * Lazy sequence of grocery entries with a positive quantity, filtered the same way as
 * marketplaceEntries.
 */
val Order.groceryEntries: Sequence<Entry>
    get() = this.entries.asSequence().filter { it.quantity > 0 }.filter { it.offer is GroceryOffer }
