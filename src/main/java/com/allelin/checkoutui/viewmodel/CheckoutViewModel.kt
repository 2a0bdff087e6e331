package com.allelin.checkoutui.viewmodel

import android.content.Context
import android.os.Bundle

import com.allelin.analytics.Analytics
import com.allelin.checkoutui.R
import com.allelin.checkoutui.analytics.CheckoutAnalyticsInteraction
import com.allelin.checkoutui.analytics.CheckoutAnalyticsKey
import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.checkoutui.confirmation.BannerService
import com.allelin.checkoutui.confirmation.CheckoutEvent
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.checkoutui.usecases.ICalculateCartUseCase
import com.allelin.discovery.repository.Rate
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderState
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.analytics.GroceryFulfillmentType
import com.allelin.onlinecart.analytics.assortmentType
import com.allelin.onlinecart.analytics.getDeliveryFulfillmentTime
import com.allelin.onlinecart.analytics.getGroceryFulfillmentType
import com.allelin.onlinecart.analytics.getItemIds
import com.allelin.onlinecart.analytics.getPickupFulfillmentTime
import com.allelin.onlinecart.analytics.getProductDetailsAnalyticsData
import com.allelin.onlinecart.analytics.getTransactionIds
import com.allelin.onlinecart.deliveryEntriesAggregatedTotal
import com.allelin.onlinecart.modifications.UpdateInstructionsModification
import com.allelin.paymentservice.repository.PaymentCustomerRepository
import com.allelin.paymentservice.util.getFormattedCardInfo
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.formatStandardShippingFeeText
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.formatNumber
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsPurchaseKey
import com.allelin.pcxcore.analytics.components.PurchaseCustomParamsKey
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.interfaces.ICustomerPreferences

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CheckoutViewModel(
        internal val repository: IOnlineCartRepository,
        private val paymentRepository: PaymentCustomerRepository,
        private val analyticsController: PcxAnalyticsController,
        internal val service: DataService,
        private val bannerService: BannerService,
        private val pcoExperienceService: PCOExperienceService,
        internal val modelFactory: CheckoutViewModelFactory,
        private val calculateCartUseCase: ICalculateCartUseCase
) : IItemDetailsClickEvent {
    //region Observables
    lateinit var checkoutItems: Observable<List<CheckoutItemViewModel>>
        private set
    lateinit var textNotificationClick: Observable<Boolean>
        private set
    lateinit var changeCardClicked: Observable<Boolean>
        private set
    lateinit var phoneClicked: Observable<Boolean>
        private set
    lateinit var promoCodeSubmitted: Observable<Unit>
        private set
    lateinit var promoCodeRemoved: Observable<Unit>
        private set
    lateinit var updateDefaultCard: Observable<Unit>
        private set
    lateinit var shippingOptionSelected: Observable<Unit>
        private set
    lateinit var pcoItems: Observable<List<CheckoutPCOItemViewModel>>
        private set
    lateinit var checkoutEvents: Observable<CheckoutEvent>
        private set
    lateinit var updateNotes: Observable<Unit>
        private set
    lateinit var cartStateReCalculated: Observable<Unit>
        private set
    lateinit var updateBagOption: Observable<Unit>
        private set
    lateinit var changeAddressClicked: Observable<Unit>
        private set
    lateinit var warningMessage: Observable<CharSequence>
        private set
    lateinit var estimatedTotalInfoClicked: Observable<Unit>
        private set
    lateinit var pcOptimumInfoClicked: Observable<Unit>
        private set
    lateinit var pcOptimumRedemptionClicked: Observable<Unit>
        private set
    lateinit var pcOptimumPointsClicked: Observable<Unit>
        private set
    lateinit var refreshCartObservable: Observable<Unit>
        private set
    //endregion

    //region Analytics Observables
    lateinit var trackAnalyticsComponents: Observable<Unit>
        private set
    lateinit var trackPcoAnalyticsComponents: Observable<Unit>
        private set
    //endregion

    internal var itemDetailsClickedSubject: PublishSubject<BrowseType> = PublishSubject.create()
    override fun getItemDetailsClicked(): Observable<BrowseType> = itemDetailsClickedSubject.hide()

    internal val promoCodeErrorSubject = PublishSubject.create<Unit>()
    val promoCodeError: PublishSubject<Unit> = promoCodeErrorSubject

    internal val isLoadingSubject = PublishSubject.create<Boolean>()
    val isLoading: Observable<Boolean> = isLoadingSubject

    internal val openAddShippingAddressSubject = PublishSubject.create<Boolean>()
    val openSelectShippingAddress: Observable<Boolean> = openAddShippingAddressSubject

    internal val commentsSubject: PublishSubject<String> = PublishSubject.create()
    private val pcoCommentSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    internal val timeslotSubject = PublishSubject.create<Unit>()
    internal val locationSubject = PublishSubject.create<Unit>()
    val selectedPcoPoints: PublishSubject<String> = PublishSubject.create()
    val timeslotClicked: PublishSubject<Unit> = timeslotSubject
    val locationClicked: PublishSubject<Unit> = locationSubject
    val maxLimitPcoPoints: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    enum class MissingFieldError {
        STORE,
        TIMESLOT,
        PAYMENT,
        SHIPPING_ADDRESS
    }

    private val missingFieldSubject = PublishSubject.create<MissingFieldError>()
    val missingFieldError: Observable<MissingFieldError> = missingFieldSubject.hide()


    fun <T> init(source: T) where T : IPromoCodeDataSource,
                                  T : IShippingOptionSource,
                                  T : IContextSource,
                                  T : ICheckoutDataSource,
                                  T : IPaymentRefreshSource {

        val getString: (Int) -> String = { source.viewContext.getString(it) }

        refreshCartObservable = repository.refresh().take(1).map { Unit }

        val cart = repository.cart()

        val customerPreferences = service.customerPreferences
                .map { it as ICustomerPreferences }
                .share()
        val cards = source
                .refreshPaymentObservable
                .switchMap { paymentRepository.getCards() }
                .map { it.toCards() }
                .share()

        val order = cart
                .map { it.orders.filter { order -> order.isGrocery } }
                .filter { it.isNotEmpty() }
                .map { it.first() }
        var defaultCard = cards
                .map { it.cards.filter { card -> card.isDefault } }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .share()

        // Starts with the null-card formatting so checkoutItems, a combineLatest that needs every
        // source, can render before cards load. The order value is unused; withLatestFrom only
        // holds card info back until a grocery order exists.
        val paymentInfoSeed = cards.withLatestFrom(order) { cardsValue, orderValue ->
            cardsValue.getFormattedCardInfo(source.viewContext)
        }.startWith(null.getFormattedCardInfo(source.viewContext))

        // The default card is pushed into the order only while the grocery order has no
        // fulfillment order set. distinctUntilChanged avoids repeating the update when the cards
        // stream re-emits the same default.
        updateDefaultCard = order
                .filter { it.fulfillment.order.isEmpty() }
                .switchMap { defaultCard }
                .distinctUntilChanged()
                .switchMap { repository.update(UpdateInstructionsModification(null, null, it.customerPaymentInstrumentId)) }
                .map { Unit }


        val isInPCOptimum = service.getIsInPCOptimum()
        // Seeded with "" so pcoState can combine before any row is chosen; "" means no points
        // selected.
        val selectedPoints = selectedPcoPoints.startWith("")
        val pcoExperience = pcoExperienceService.getPCOExperience()

        val pcoState = Observables.combineLatest(isInPCOptimum, selectedPoints, pcoExperience) { isPCUser, selectedPoints, pcoExperience ->
            Triple(isPCUser, selectedPoints, pcoExperience)
        }


        // Starts at 0 so pcoDetailsObservable, which uses withLatestFrom, is not held back until
        // the balance arrives.
        val pointsBalance = service
                .getPCOptimumPointsBalance()
                .startWith(0)

        // Flags are, in order: user in PC Optimum, a point amount selected, the experience's first
        // flag, and a balance above 1. PCOExperienceTestType.fromBooleanArray reads this same
        // order.
        val pcoDetailsObservable = pcoState.withLatestFrom(pointsBalance) { (userInPCO, selectedPoints, pcoExperience), balance ->
            booleanArrayOf(userInPCO, selectedPoints.isNotEmpty(), pcoExperience.first, balance > 1)
        }.share()


        val phoneNumber = service.phoneNumber
        val shippingOptions = repository.getShippingOptions()
        checkoutItems =
                Observables.combineLatest(cart, phoneNumber, shippingOptions, customerPreferences, paymentInfoSeed, pcoDetailsObservable) { cartObject, phoneValue, shippingOptionsValue, customerPreferencesValue, formattedCardInfo, pcoPair ->
                    modelFactory.createCheckoutItems(
                            cartObject,
                            phoneValue,
                            customerPreferencesValue,
                            formattedCardInfo,
                            pcoPair.toPCODetails(),
                            commentsSubject,
                            openAddShippingAddressSubject
                    ) { orderObject, selectedShippingOption ->
                        getCheckoutShippingOptions(cartObject, orderObject, shippingOptionsValue, selectedShippingOption, getString)
                    }
                }.share()

        textNotificationClick = checkoutItems
                .flatMap { (it as? IHasTextNotification)?.getTextEventObservable()?.toObservable() ?: Observable.empty() }
                .withLatestFrom(customerPreferences) { textSelection, preferences ->
                    Pair(textSelection, preferences)
                }
                .filter { it.second.textNotificationStatus != it.first }
                .map { it.second.toCustomerPreferences(it.first) }
                .flatMap { service.saveCustomerPreferences(it) }
                .map { it.textNotificationStatus }


        changeCardClicked = checkoutItems
                .flatMap { (it as? IHasChangeCard)?.getChangeCardClicked() ?: Observable.empty() }

        phoneClicked = checkoutItems
                .flatMap { (it as? IHasPhone)?.getPhoneObservable() ?: Observable.empty() }
                .switchMap { clicked ->
                    if (clicked) service.phoneNumber.take(1).map { it.isEmpty() }
                    else Observable.just(false)
                }

        promoCodeSubmitted = source.getPromoCodeSubmitted
                .switchMap { promoCode ->
                    repository.update(UpdateAddPromoCodeModification(promoCode.replace(" ", "")))
                            .doOnError { promoCodeErrorSubject.onNext(Unit) }
                }
                .map {}
                .onErrorReturnItem(Unit)
                .share()


        promoCodeRemoved = source.getPromoCodeRemoved
                .switchMap { promoCode ->
                    repository.update(UpdateRemovePromoCodeModification(promoCode))
                }
                .map {}
                .onErrorReturnItem(Unit)
                .share()


        shippingOptionSelected = source.getShippingOptionSelected
                .switchMap { shippingOption ->
                    repository.update(UpdateDeliveryTypeModification(shippingOption))
                }
                .map {}
                .onErrorReturnItem(Unit)

        pcoItems = Observables.combineLatest(cart, service.getPCOptimumPointsBalance()) { onlineCart, currentPoints ->
            val maxPointsPossible = onlineCart.orders.filter { it.isGrocery }.map { it.totals.subTotal }.firstOrNull()?.toDouble()?.toInt()
            generatePcoPointsList(maxPointsPossible, currentPoints, source.viewContext)
        }.share()

        // Used to determine if fields should be set to missing
        val pickupLocationRequired = cart.map { it.containsEntriesRequiringPickupLocation }
        val courierLocationRequired = cart.map { it.containsEntriesRequiringCourierInfo }
        val pickupTimeSlotRequired = cart.map { it.containsEntriesRequiringPickupTimeSlot }
        val courierTimeSlotRequired = cart.map { it.containsEntriesRequiringCourierTimeSlot }
        val shippingAddressRequired = cart.map { it.containsEntriesRequiringShippingAddress }
        val courierAddressRequired = cart.map { it.containsEntriesRequiringCourierInfo }
        val paymentInfoRequired = cart.map { it.containsEntriesRequiringPaymentInfo }


        // An absent location id maps to nothing, not "", so feedbackValues waits for a cart with
        // an id. defaultIfEmpty only applies if the cart stream completes without one.
        val locationId = cart.map { IOnlineCartToModel(it).getLocationId() }
                .filter { it.isPresent }
                .map { it.get().toString() }
                .defaultIfEmpty(("" ))

        // The same holds for the order id; Optional.None is used only when the cart stream
        // completes empty.
        val orderId = cart.map { IOnlineCartToModel(it).getOrderId() }
                .filter { it.isPresent }
                .map<Optional<String>> { Optional.Some(it.get().toString()) }
                .defaultIfEmpty(Optional.None)


        val feedbackValues = Observables.combineLatest(locationId, orderId) { locationFeedbackId, orderFeedbackId ->
            FeedbackValues(locationFeedbackId, orderFeedbackId)
        }

        // If field is missing, will send missing error back to UI
        val fieldCheckProcess = source.placeOrderClicked
                .withLatestFrom(pickupLocationRequired) { _, locationRequired ->
                    if (locationRequired)
                        // STORE is raised for both pickup location and courier info requirements.
                        missingFieldSubject.onNext(MissingFieldError.STORE)

                    locationRequired
                }
                .filter { !it }
                .withLatestFrom(courierLocationRequired) { _, locationRequired ->
                    if (locationRequired)
                        missingFieldSubject.onNext(MissingFieldError.STORE)

                    locationRequired
                }
                .filter { !it }
                .withLatestFrom(pickupTimeSlotRequired) { _, timeSlotRequired ->
                    if (timeSlotRequired)
                        missingFieldSubject.onNext(MissingFieldError.TIMESLOT)

                    timeSlotRequired
                }
                .filter { !it }
                .withLatestFrom(courierTimeSlotRequired) { _, timeSlotRequired ->
                    if (timeSlotRequired)
                        missingFieldSubject.onNext(MissingFieldError.TIMESLOT)

                    timeSlotRequired
                }
                .filter { !it }
                .withLatestFrom(shippingAddressRequired) { _, locationRequired ->
                    if (locationRequired)
                        missingFieldSubject.onNext(MissingFieldError.SHIPPING_ADDRESS)

                    locationRequired
                }
                .filter { !it }
                .withLatestFrom(courierAddressRequired) { _, locationRequired ->
                    if (locationRequired)
                        // courierAddressRequired uses the same cart flag as
                        // courierLocationRequired, so when courier info is needed the STORE stage
                        // above already stops the click and this stage does not fire for it.
                        missingFieldSubject.onNext(MissingFieldError.SHIPPING_ADDRESS)

                    locationRequired
                }
                .filter { !it }
                .withLatestFrom(paymentInfoRequired) { _, locationRequired ->
                    if (locationRequired)
                        missingFieldSubject.onNext(MissingFieldError.PAYMENT)

                    locationRequired
                }
                .filter { !it }

        val pcoComment = pcoCommentSubject.hide()

        // The existing instructions comment is taken from pickup instructions first and falls back
        // to the courier comment, then to an empty string.
        val completeCheckoutProcess = fieldCheckProcess.withLatestFrom(pcoComment, cart) { _, newPcoComment, cartX ->
            val orderObject = cartX.orders.firstOrNull { it.isGrocery }
            val currentComment = orderObject?.fulfillment?.pickupInstructions?.comment
                    ?: orderObject?.fulfillment?.courier?.comment
                    ?: ""
            Pair(currentComment, newPcoComment)
        }
                .switchMap {
                    // A blank PCO comment leaves the instructions untouched
                    if (it.second.isBlank()) cart
                    else repository.update(UpdateInstructionsModification(null, it.first + "\n" + it.second, null))
                }
                .switchMap { calculateCartUseCase.calculateCart() }
                .switchMap {
                    // Loading is shown only when the checkout request is subscribed and is cleared
                    // on success or error below.
                    repository.createCheckout()
                            .doOnSubscribe { isLoadingSubject.onNext(true) }
                            .doOnError {
                                // A failed checkout prompts both the location and timeslot flows,
                                // since either may have become invalid.
                                locationSubject.onNext(Unit)
                                timeslotSubject.onNext(Unit)
                            }
                }
                .doOnNext { isLoadingSubject.onNext(false) }
                .doOnError { isLoadingSubject.onNext(false) }
                .onErrorResumeNext(Observable.just(CompleteCheckoutResponse(null, listOf(), null, null, listOf( ))))
                .share()

        // A response with a null or empty checkoutSuccessful counts as failed; inventory faults
        // from the response are passed on to the UI.
        val checkoutFailed = completeCheckoutProcess
                .filter { it.checkoutSuccessful.isNullOrEmpty() }
                .map { it.newInventoryFaults }
                .map { CheckoutEvent.CheckoutFailed(it) as CheckoutEvent }


        val checkoutSuccessful = completeCheckoutProcess
                .filter { !it.checkoutSuccessful.isNullOrEmpty() }
                .flatMap { response -> repository.refresh().map { response } }

        val checkoutResults = checkoutSuccessful.withLatestFrom(feedbackValues, cart) { complete, feedback, value ->
            CheckoutEvent.OrderPlaced(
                    checkoutResponse = complete,
                    feedbackValues = feedback,
                    onlineCart = value,
                    getString = getString)
        }
                .share()

        checkoutEvents = Observable.merge(checkoutResults, checkoutFailed)

        // Typed notes are debounced by one second so the instructions are written once the user
        // pauses, not on every keystroke; switchMap drops an in-flight update superseded by newer
        // text.
        updateNotes = commentsSubject.hide().debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap { instructions ->
                    repository.update(UpdateInstructionsModification(null, instructions, null))
                }
                .map {}
                .onErrorReturnItem(Unit)

        // Whenever the cart has faults that can be ignored, checkout is created again. Errors map
        // to never() so one failure neither ends the stream nor emits Unit.
        cartStateReCalculated =
                cart
                        .map { cartValue -> cartValue.ignoreFault() }
                        .filter { ignoreFault -> ignoreFault.isNotEmpty() }
                        .switchMap {
                            // Errors are swallowed so this stream keeps running
                            repository.createCheckout()
                                    .onErrorResumeNext(Observable.never()) }
                        .map { Unit }

        updateBagOption = checkoutItems
                .flatMap { (it as? IHasBagOptions)?.getCheckBoxSelectionObservable()?.toObservable() ?: Observable.empty() }
                .switchMap { selection ->
                    repository.update(UpdateInstructionsModification(selection, null, null))
                }
                .map { }
                .onErrorReturnItem(Unit)

        changeAddressClicked = checkoutItems
                .flatMap { (it as? IHasShowChangeAddress)?.getCheckBoxSelectionObservable()?.toObservable() ?: Observable.empty() }
                .map { Unit }

        warningMessage = source
                .showWarning.toObservable()
                .filter { it }
                .withLatestFrom(source.warningText) { _, warningId -> source.viewContext.getString(warningId) }

        estimatedTotalInfoClicked = checkoutItems
                .flatMap { (it as? IhasPriceBreakdown)?.getEstimatedTotalInfoClicked()?.toObservable() ?: Observable.empty() }

        pcOptimumInfoClicked = checkoutItems
                .flatMap { (it as? IhasPCOptimumInfo)?.getPcOptimumInfoClicked()?.toObservable() ?: Observable.empty() }

        pcOptimumRedemptionClicked = checkoutItems
                .flatMap { (it as? IhasPCOptimumInfo)?.getPcOptimumRedemptionClicked()?.toObservable() ?: Observable.empty() }

        pcOptimumPointsClicked = pcoItems
                .flatMap { (it as? IhasPCOptimumPoints)?.getPcOptimumPointsClicked()?.toObservable() ?: Observable.empty() }
                .doOnNext { selectedPcoPoints.onNext(it) }
                .map { }



        // take(1) records the checkout landing page view once, for the first cart emitted.
        val checkoutPageView = cart.map{ getCheckoutPageViewEvent(cart = it) }.take(1)

        val orderPlacedPageView = completeCheckoutProcess
                .filter { !it.checkoutSuccessful.isNullOrEmpty() }
                .withLatestFrom(cart) { completeCheckoutResponse, onlineCart ->
                    getOrderPlacedSuccessEvent(completeCheckoutResponse = completeCheckoutResponse, onlineCart = onlineCart)
                }

        val activeOrderPageView = completeCheckoutProcess
                .filter { !it.checkoutSuccessful.isNullOrEmpty() }
                .map {
                    PcxAnalyticsComponent.PageView(screenName = Analytics.Page.CHECKOUT_COMPLETE,
                            params = hashMapOf(
                                    Pair(Analytics.Param.CART_CHECKOUT, true))
                    )
                }

        val purchaseEvent = completeCheckoutProcess
                .filter { !it.checkoutSuccessful.isNullOrEmpty() }
                .withLatestFrom(cart) { _, onlineCart ->
                    getPurchaseEvent(onlineCart)
                }

        val pageViews = Observable.merge(activeOrderPageView,orderPlacedPageView,checkoutPageView)
        // Analytics are tracked on the computation scheduler so tracking never runs on the
        // caller's thread.
        trackAnalyticsComponents = Observable.merge(
                getChangeCardAnalyticsEvent(),
                getPromoCodeAppliedAppliedEvent(),
                pageViews,
                purchaseEvent
        ).observeOn(Schedulers.computation())
                .doOnNext { analyticsController.track(it) }
                .map { }



        val userInPCO = pcoDetailsObservable.map {
            PCOExperienceTestType.fromBooleanArray(booleanArray = it)
        }

        val pcoRedemptionDisplayed = userInPCO
                .filter { it is DisplayedAndUserEligible || it is AvailableAndUserEligible }
                .map { PcxAnalyticsComponent.ViewEvent(eventName = Analytics.Event.PCOPTIMUM_DISPLAYED_TO_USER, analyticsParams = hashMapOf( Pair(Analytics.Param.PCO_EXPERIENCE, it.value))) }

        val pcoRedemptionNotDisplayed = userInPCO
                .filter { it is NotDisplayed || it is DisplayedNotAvailableUserNotEligible || it is KillSwitchOrAccountRestricted}
                .map { PcxAnalyticsComponent.ViewEvent(eventName = Analytics.Event.PCOPTIMUM_NOT_DISPLAYED_TO_USER, analyticsParams = hashMapOf( Pair(Analytics.Param.PCO_EXPERIENCE, it.value))) }

        val pcoRedemptionDisplayedOrNot = Observable.merge(pcoRedemptionDisplayed,pcoRedemptionNotDisplayed)

        // filter { true } passes every result; only eligible experiences go on to emit redemption
        // events.
        val pcoRedeemed = checkoutResults
                .filter { true }
                .withLatestFrom(pcoDetailsObservable) { checkoutResult, details ->
                    Pair(checkoutResult.checkoutResponse.orderAggregations[OrderState.open]?.amountDeductedPcoPoints, PCOExperienceTestType.fromBooleanArray(booleanArray = details))
                }
                .filter { it.second is AvailableAndUserEligible || it.second is DisplayedAndUserEligible }
                .map{
                    it.first.toString()
                }.map{
                    PcxAnalyticsComponent.ViewEvent(eventName = Analytics.Event.PCOPTIMUM_REDEEMED,
                            analyticsParams = hashMapOf(Pair(Analytics.Param.PCO_REDEMPTION_POINTS, it)))
                }

        val pcoAvailable = checkoutResults
                .filter { true }
                .withLatestFrom(pcoDetailsObservable) { checkoutResult, details ->
                    Pair(checkoutResult.checkoutResponse.honorPricing.orderAggregations[OrderState.open]?.availablePcoPoints, PCOExperienceTestType.fromBooleanArray(booleanArray = details))
                }
                .filter { it.second is AvailableAndUserEligible}
                .map{
                    it.first.toString()
                }.map {
                    PcxAnalyticsComponent.ViewEvent(eventName = Analytics.Event.PCOPTIMUM_POINTS_AVAILABLE,
                            analyticsParams = hashMapOf(Pair(Analytics.Param.PCO_REDEMPTION_AVAILABLE, it)))
                }

        val pcoMax = checkoutResults
                .filter { true }
                .withLatestFrom(pcoDetailsObservable) { checkoutResult, details ->
                    Pair(checkoutResult.checkoutResponse.honorPricing.orderAggregations[OrderState.open]?.amountDeductedPcoPoints, PCOExperienceTestType.fromBooleanArray(booleanArray = details))
                }
                .filter { it.second is AvailableAndUserEligible}
                .withLatestFrom(maxLimitPcoPoints) { redemption, max ->
                    redemption.first == max.toBigDecimal()
                }
                .map {
                    PcxAnalyticsComponent.ViewEvent(eventName = Analytics.Event.PCOPTIMUM_MAX_REACHED,
                            analyticsParams = hashMapOf(Pair(Analytics.Param.PCO_MAX_REACHED, it)))
                }

        trackPcoAnalyticsComponents = Observable.merge(
                pcoRedemptionDisplayedOrNot,
                pcoRedeemed,
                pcoAvailable,
                pcoMax
        ).observeOn(Schedulers.computation())
                .doOnNext { analyticsController.track(it) }
                .map { }

    }

    internal fun getCheckoutShippingOptions(
            onlineCart: IOnlineCart,
            order: Order,
            shippingOptions: List<CartShippingOption>,
            selectedShippingOption: ShippingCarrierOptionType,
            getString: (Int) -> String): List<ShippingOption> {
        // Keep the shortest non-empty shipping option list among the marketplace offers
        var currentShippingOptions = listOf<com.allelin.discovery.repository.ShippingCarrierOptionType>()
        order.entries.filter { it.offer is MarketplaceOffer }
                .forEach { entry ->
                    val offer = entry.offer as MarketplaceOffer
                    val tempShippingOptions = offer.offer.fulfillment.rates.map(Rate::name)

                    if (tempShippingOptions.isNotEmpty()) {
                        if (currentShippingOptions.isEmpty() || (currentShippingOptions.size > tempShippingOptions.size)) {
                            currentShippingOptions = tempShippingOptions
                        }
                    }
                }

        // Filter by shipping options available and create shipping option list
        val checkoutCartShippingOptions = shippingOptions
                .filter { currentShippingOptions.contains(com.allelin.discovery.repository.ShippingCarrierOptionType.valueOf(it.shippingCarrierOption.toString())) }
                .map { cartShippingOption ->

                    val cost =
                            if (cartShippingOption.shippingCarrierOption == selectedShippingOption) {
                                val shippingFee = onlineCart.orderAggregations[OrderState.open]?.totalShippingFee
                                when {
                                    // A zero fee shows the free text. BigDecimal equals also
                                    // compares scale, so a 0.00 fee falls through to formatted
                                    // currency.
                                    shippingFee == BigDecimal.ZERO -> {
                                        getString(R.string.cost_free_text)
                                    }
                                    // With no fee in the open aggregation, the selected option
                                    // shows the same predefined text as an unselected one.
                                    shippingFee == null -> getPredefinedShippingFee(cartShippingOption, onlineCart)
                                    else -> onlineCart.orderAggregations[OrderState.open]?.totalShippingFee.formatCurrency
                                }
                            } else {
                                getPredefinedShippingFee(cartShippingOption, onlineCart)
                            }

                    ShippingOption(cartShippingOption.shippingCarrierOption, cartShippingOption.shippingName, cost, cartShippingOption.estimatedDeliveryTime)
                }
        return checkoutCartShippingOptions
    }

    private fun getPredefinedShippingFee(cartShippingOption: CartShippingOption, onlineCart: IOnlineCart): String {
        return when (cartShippingOption.shippingCarrierOption) {
            // Only standard shipping has predefined fee text, built from the cut-off time and the
            // pre and post cut-off costs; other options show an empty string.
            ShippingCarrierOptionType.standard -> {
                onlineCart.deliveryEntriesAggregatedTotal().formatStandardShippingFeeText(
                        cutOffCost = cartShippingOption.cutOffCost,
                        preCutOffShippingCost = cartShippingOption.preCutOffShippingCost,
                        postCutOffShippingCost = cartShippingOption.postCutOffShippingCost)
            }
            else -> ""
        }
    }


    private fun getCheckoutPageViewEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        val groceryFulfillmentType = cart.getGroceryFulfillmentType()
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        analyticsParameters[CheckoutAnalyticsKey.CartCheckout] = true
        analyticsParameters[CheckoutAnalyticsKey.AssortmentType] = cart.assortmentType().value
        analyticsParameters[CheckoutAnalyticsKey.GroceryFulfillmentType] = groceryFulfillmentType?.value ?: ""
        if(groceryFulfillmentType == GroceryFulfillmentType.Pickup){
            analyticsParameters[CheckoutAnalyticsKey.PickupTimeslot] = cart.getPickupFulfillmentTime() ?: ""
        }else {
            analyticsParameters[CheckoutAnalyticsKey.DeliveryTimeslot] = cart.getDeliveryFulfillmentTime() ?: ""
        }
        analyticsParameters[CheckoutAnalyticsKey.Products] =  cart.getProductDetailsAnalyticsData()


        return PcxAnalyticsComponent.PageView(CheckoutAnalyticsPageView.LandingScreenName, analyticsParameters, true)
    }

    private fun getChangeCardAnalyticsEvent(): Observable<PcxAnalyticsComponent> {
        return changeCardClicked
                .map { PcxAnalyticsComponent.ViewEvent(Analytics.Event.CART_CHECKOUT_CHANGE_CREDIT_CARD) }
    }

    private fun getPromoCodeAppliedAppliedEvent():Observable<PcxAnalyticsComponent>{
        return promoCodeSubmitted
                .map { PcxAnalyticsComponent.ViewEvent(CheckoutAnalyticsInteraction.OrderCheckoutPromoCode) }
    }

    private fun getOrderPlacedSuccessEvent(completeCheckoutResponse: CompleteCheckoutResponse, onlineCart: IOnlineCart): PcxAnalyticsComponent {
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        val orderId = completeCheckoutResponse.cartId
        if (orderId != null) {
            analyticsParameters[CheckoutAnalyticsKey.ParentOrderId] = orderId

            // PurchaseID joins the first 10 digits of the current epoch milliseconds, which is
            // seconds precision, with the last 10 characters of the cart id after dashes are
            // removed.
            analyticsParameters[CheckoutAnalyticsKey.PurchaseID] = System.currentTimeMillis()
                    .toString()
                    .take(10) +
                    orderId
                            .replace("-", "")
                            .takeLast(10)
        }

        analyticsParameters[CheckoutAnalyticsKey.Purchase] = true

        analyticsParameters[CheckoutAnalyticsKey.MarketplacePlacedOrderCount] = completeCheckoutResponse.deliveryPlacedOrderCount ?: 0
        analyticsParameters[CheckoutAnalyticsKey.GroceryPlacedOrderCount] = completeCheckoutResponse.pickupPlacedOrderCount ?: 0

        analyticsParameters[CheckoutAnalyticsKey.MarketplaceOrderValue] = onlineCart.orders
                .filter { it.fulfillment.type == FulfillmentType.delivery }
                .map { it.totals.subTotal }
                .fold(BigDecimal.ZERO) { acc, fee -> acc?.plus(fee ?: BigDecimal.ZERO) }.toString()


        analyticsParameters[CheckoutAnalyticsKey.GroceryOrderValue] = onlineCart.orders
                .filter { it.isGrocery }
                .map { it.totals.subTotal }
                .fold(BigDecimal.ZERO) { acc, fee -> acc?.plus(fee ?: BigDecimal.ZERO) }.toString()

        analyticsParameters[CheckoutAnalyticsKey.AssortmentType] = onlineCart.assortmentType().value


        analyticsParameters[CheckoutAnalyticsKey.OwnBag] = onlineCart.orders
                .filter { it.fulfillment.type == FulfillmentType.pickup }
                .map { it.fulfillment.pickupInstructions?.bringOwnBags ?: false }

        analyticsParameters[CheckoutAnalyticsKey.AdditionalInformation] = onlineCart.orders.filter { it.isGrocery }
                .map {
                    when (it.fulfillment.type) {
                        FulfillmentType.pickup -> it.fulfillment.pickupInstructions?.comment ?: ""
                        else -> it.fulfillment.courier?.comment ?: ""
                    }
                }

        // Vouchers are grouped per order, so each order's codes are rendered as a list inside the
        // joined string.
        analyticsParameters[CheckoutAnalyticsKey.PromoCode] = onlineCart.orders.map { order -> order.vouchers.map { it.code }}.joinToString()

        analyticsParameters[CheckoutAnalyticsKey.PromocodeDiscount] = onlineCart.orderAggregations[OrderState.open]?.totalDiscounts ?: ""

        analyticsParameters[CheckoutAnalyticsKey.Taxes] = onlineCart.orderAggregations[OrderState.open]?.totalTax ?: ""

        analyticsParameters[CheckoutAnalyticsKey.PickUpFee] = onlineCart.orderAggregations[OrderState.open]?.totalPickupFee ?: ""

        analyticsParameters[CheckoutAnalyticsKey.ShippingFee] = onlineCart.orderAggregations[OrderState.open]?.totalShippingFee ?: ""


        analyticsParameters[CheckoutAnalyticsKey.ChildOrderIds] = onlineCart.orders.map { it.orderId }.joinToString()


        analyticsParameters[CheckoutAnalyticsKey.Products] = onlineCart.getProductDetailsAnalyticsData()

        val groceryFulfillmentType = onlineCart.getGroceryFulfillmentType()

        analyticsParameters[CheckoutAnalyticsKey.GroceryFulfillmentType] = groceryFulfillmentType?.value ?: ""

        return PcxAnalyticsComponent.PageView(CheckoutAnalyticsPageView.OrderConfirmationScreen, analyticsParameters, true)
    }

    private fun getPurchaseEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        analyticsParameters[PcxAnalyticsPurchaseKey.Affiliation] = bannerService.bannerName
        analyticsParameters[PcxAnalyticsPurchaseKey.CurrencyISOFormat] = "CAD"


        // Purchase totals come from the live aggregation; keys are left out when the aggregation
        // or value is null.
        cart.orderAggregations[OrderState.live]?.totalPrice?.let {
            analyticsParameters[PcxAnalyticsPurchaseKey.Total] = it
        }


        analyticsParameters[PcxAnalyticsPurchaseKey.Items] = cart.getItemIds()

        analyticsParameters[PcxAnalyticsPurchaseKey.TransactionId] = cart.getTransactionIds()

        cart.orderAggregations[OrderState.live]?.totalTax?.let {
            analyticsParameters[PcxAnalyticsPurchaseKey.Tax] = it
        }

        cart.orderAggregations[OrderState.live]?.totalShippingFee?.let {
            analyticsParameters[PcxAnalyticsPurchaseKey.Shipping] = it
        }


        buildPurchaseCustomBundle(cart.orders)?.let {
            analyticsParameters[PcxAnalyticsPurchaseKey.PurchaseCustomParams] = it
        }

        return PcxAnalyticsComponent.PurchaseEvent(Analytics.Action.UNSET, analyticsParameters)
    }


    fun buildPurchaseCustomBundle(orders: List<Order>): Bundle? {
        val bundle = Bundle()

        var groceryTotal = 0.0
        var courierType: String? = null
        var hasMarketPlace = false
        var marketplaceTotal = 0.0

        // Pickup and courier orders add to the grocery total, and delivery orders add to the
        // marketplace total; the courier type is set by the last grocery order seen.
        orders.forEach { order ->
            when (order.fulfillment.type) {
                FulfillmentType.pickup -> {
                    groceryTotal += order.totals.totalPrice.toDouble()
                    courierType = "pickup"
                }

                FulfillmentType.courier -> {
                    groceryTotal += order.totals.totalPrice.toDouble()
                    courierType = "delivery"
                }
                FulfillmentType.delivery -> {
                    marketplaceTotal += order.totals.totalPrice.toDouble()
                    hasMarketPlace = true
                }
            }
        }

        // With marketplace orders the type is "marketplace" or "marketplace, pickup"/"marketplace,
        // delivery"; otherwise it is the grocery type or null.
        courierType = if (hasMarketPlace) {
            courierType.isNullOrEmpty().let { empty ->
                if (!empty) "marketplace, $courierType" else "marketplace"
            }
        } else {
            if (courierType.isNullOrEmpty()) null
            else courierType
        }

        if (courierType != null) bundle.putString(PurchaseCustomParamsKey.CourierType.name.toLowerCase(), courierType)
        // Totals of zero or less are left out of the bundle.
        if (marketplaceTotal > 0) bundle.putDouble(PurchaseCustomParamsKey.MarketplaceTotal.name.toLowerCase(), marketplaceTotal)
        if (groceryTotal > 0) bundle.putDouble(PurchaseCustomParamsKey.GroceryTotal.name.toLowerCase(), groceryTotal)

        // Example: marketplace 20.0 and grocery 35.5 give "marketplace_and_grocery"; both zero
        // give no purchase type.
        val purchaseType = when (marketplaceTotal > 0) {
            true -> if (groceryTotal > 0) "marketplace_and_grocery" else "marketplace"
            else -> if (groceryTotal > 0) "grocery" else null
        }
        if (purchaseType != null) bundle.putString(PurchaseCustomParamsKey.PurchaseType.name.toLowerCase(), purchaseType)

        // Null is returned instead of an empty bundle so getPurchaseEvent leaves out the custom
        // params key.
        return if (bundle.isEmpty) null else bundle
    }


    private fun generatePcoPointsList(maxPoints: Int?, currentPoints: Int, context: Context): List<CheckoutPCOItemViewModel> {
        // Point balance is turned into whole redemption steps, each step being 10000 points and
        // $10 (see createPcoViewModelList). Example: 23500 points gives 2 steps by integer
        // division. maxPoints is the grocery subtotal in whole dollars, so a 57 dollar subtotal
        // allows 5 steps; the smaller of the two counts wins.
        var maxRedeemablePoint = currentPoints / 10000
        // A null subtotal, when there is no grocery order, caps the list at 0 steps, so only the
        // zero-redemption row is produced.
        val maxPointsPossible = (maxPoints ?: 0) / 10
        return if (maxRedeemablePoint >= maxPointsPossible) {
            //Allowing max redemption to not go over max points that order can be redeemed
            createPcoViewModelList(maxPointsPossible, context)
        } else {
            createPcoViewModelList(maxRedeemablePoint, context)
        }
    }

    private fun createPcoViewModelList(limit: Int, context: Context): List<CheckoutPCOItemViewModel> {
        val list = mutableListOf<CheckoutPCOItemViewModel>()
        // Published before the rows are built so the max-reached analytics compares against the
        // same formatted limit shown to the user.
        maxLimitPcoPoints.onNext(limit.toBigDecimal().formatNumber)
        // The range is inclusive, so limit + 1 rows are built; row 0 means no redemption. A limit
        // of 2 yields rows for $0/0, $10/10,000 and $20/20,000 points.
        for (i in 0..limit) {
            //Amount
            val amount = (i * 10).toBigDecimal().formatNumber
            //Points
            val points = (i * 10000).toBigDecimal().formatNumber

            //PCOptimum dollars $X and Points Y
            val text = context
                    .getString(com.teldara.pcxcore.R.string.pcoRedemption_row_title)
                    .replace("{${context.getString(com.teldara.pcxcore.R.string.key_amount)}}", amount, false)
                    .replace("{${context.getString(com.teldara.pcxcore.R.string.key_points)}}", points, false)


            // Every row shares pcoCommentSubject, so selecting a row replaces the pending PCO
            // comment that completeCheckoutProcess appends at place-order time.
            list.add(PCOPointsItemViewModel(text, pcoCommentSubject))
        }
        return list
    }

}

fun List<Order>.filterPickupOrders(): List<Order> {
    val pickupOrders = ArrayList<Order>()

    for (order in this) {
        // Orders whose entries are empty are dropped even when the fulfillment type is pickup, so
        // the result can be shorter than the pickup orders in the list.
        if (order.fulfillment.type == FulfillmentType.pickup && !order.entries.isEmpty()) {
            pickupOrders.add(order)
        }
    }
    return pickupOrders

}

/**
 * Same rule as for pickup: only courier orders with at least one entry are kept, in their original
 * order.
 */
fun List<Order>.filterCourierOrders(): List<Order> {
    val courierOrders = ArrayList<Order>()

    for (order in this) {
        if (order.fulfillment.type == FulfillmentType.courier && !order.entries.isEmpty()) {
            courierOrders.add(order)
        }
    }
    return courierOrders
}
