/*
 * Builds the reactive state of a checkout screen: init combines the cart, payment cards, customer
 * preferences and PCO points into the list of checkout rows, and turns actions from those rows and
 * from the source into cart modifications, a place-order flow and analytics events. Every public
 * stream is created inside init from the same cart observable, so init must run before any of them
 * is read, and most of them act only while subscribed. Place order passes a chain of
 * required-field checks, then an instructions update, cart calculation and completeCheckout, and
 * that shared result feeds confirmation or failure events, page views and purchase tracking. The
 * helper methods build shipping option rows, PCO point rows and analytics parameter maps from one
 * cart snapshot.
 */
package com.allelin.checkoutui.viewmodel

import android.content.Context
import android.os.Bundle

import com.allelin.analytics.Analytics
import com.allelin.checkoutui.R
import com.allelin.checkoutui.analytics.CheckoutAnalyticsInteraction
import com.allelin.checkoutui.analytics.CheckoutAnalyticsKey
import com.allelin.checkoutui.analytics.CheckoutAnalyticsPageView
import com.allelin.checkoutui.confirmation.BannerService
import com.allelin.checkoutui.confirmation.CheckoutConfirmationEvent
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
import com.allelin.onlinecart.modifications.AddPromoCodeModification
import com.allelin.onlinecart.modifications.ChangePaymentCardModification
import com.allelin.onlinecart.modifications.RemovePromoCodeModification
import com.allelin.onlinecart.modifications.ShippingOptionModification
import com.allelin.onlinecart.modifications.UpdateInstructionsModification
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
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
    /**
     * Like every lateinit stream here, this is assigned only by init; reading it earlier throws
     * UninitializedPropertyAccessException, and calling init again replaces it with a new chain.
     */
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
    /**
     * Satisfies IItemDetailsClickEvent; hide() keeps callers from pushing into the subject, which
     * only this class and its package can do.
     */
    override fun getItemDetailsClicked(): Observable<BrowseType> = itemDetailsClickedSubject.hide()

    internal val promoCodeErrorSubject = PublishSubject.create<Unit>()
    /**
     * Exposed as the subject itself, so outside code can also emit a promo error; it fires once
     * per failed add attempt.
     */
    val promoCodeError: PublishSubject<Unit> = promoCodeErrorSubject

    internal val isLoadingSubject = PublishSubject.create<Boolean>()
    /**
     * A PublishSubject, so a subscriber that arrives mid-checkout misses the true already sent and
     * sees only the following false.
     */
    val isLoading: Observable<Boolean> = isLoadingSubject

    internal val openAddShippingAddressSubject = PublishSubject.create<Boolean>()
    /**
     * Also a PublishSubject: an emission with no subscriber at that moment is lost.
     */
    val openSelectShippingAddress: Observable<Boolean> = openAddShippingAddressSubject

    internal val commentsSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Starts with an empty string so that the place-order chain, which reads it through
     * withLatestFrom, always has a value; without a seed a click made before any PCO row pushed a
     * comment would be dropped. Each PCO point row receives this same subject.
     */
    private val pcoCommentSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    internal val timeslotSubject = PublishSubject.create<Unit>()
    internal val locationSubject = PublishSubject.create<Unit>()
    /**
     * Fed by pcOptimumPointsClicked below, so picking a row flows back into pcoState, the
     * redemption details and the checkout rows.
     */
    val selectedPcoPoints: PublishSubject<String> = PublishSubject.create()
    val timeslotClicked: PublishSubject<Unit> = timeslotSubject
    val locationClicked: PublishSubject<Unit> = locationSubject
    /**
     * Holds the formatted redemption limit written by createPcoViewModelList; the empty default is
     * what pcoMax reads before any PCO rows are built.
     */
    val maxLimitPcoPoints: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Emitted by the place-order checks, in the order those checks run.
     */
    enum class MissingFieldError {
        STORE,
        TIMESLOT,
        PAYMENT,
        SHIPPING_ADDRESS
    }

    private val missingFieldSubject = PublishSubject.create<MissingFieldError>()
    /**
     * Because the source is a PublishSubject, a missing-field error raised while nothing
     * subscribes is not replayed.
     */
    val missingFieldError: Observable<MissingFieldError> = missingFieldSubject.hide()


    /**
     * Must be called once, before any lateinit stream is read; source supplies the user actions,
     * the view context for strings, and the trigger for reloading cards.
     */
    fun <T> init(source: T) where T : IPromoCodeDataSource,
                                  T : IShippingOptionSource,
                                  T : IContextSource,
                                  T : ICheckoutDataSource,
                                  T : IPaymentRefreshSource {

        // take(1) completes after the first refresh result, so each subscription asks for exactly
        // one refresh.
        refreshCartObservable = repository.refresh().take(1).map { Unit }

        // Every stream below derives from this cart observable, and several read its latest value
        // through withLatestFrom, so they stay silent until the cart has emitted once.
        val cart = repository.cart()

        // share() lets the checkout rows and the text-notification flow read preferences through
        // one upstream subscription.
        val customerPreferences = service.customerPreferences
                .map { it.customerPreferences }
                .share()
        // switchMap drops an unfinished card load when a new refresh request arrives, so only the
        // latest card list is emitted.
        val cards = source
                .refreshPaymentObservable
                .switchMap { paymentRepository.getCards() }
                .map(CheckoutViewModelInitCardsIdentityClosure)
                .share()

        // Emits the first grocery order of each cart; a cart without any grocery order emits
        // nothing here, which also holds back the card info and the default-card update.
        val order = cart
                .map { it.orders.filter { order -> order.isGrocery } }
                .filter { it.isNotEmpty() }
                .map { it.first() }
        // Picks the first card flagged primary; a card list without one emits nothing, so no
        // default card is applied.
        var defaultCard = cards
                .map { it.cards.filter { card -> card.primaryCardFlag == true } }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .share()

        // Starts with the null-card formatting so checkoutItems, a combineLatest that needs every
        // source, can render before cards load. The card paying the grocery order is shown, else
        // the primary card; withLatestFrom holds card info back until a grocery order exists.
        val paymentInfoSeed = cards.withLatestFrom(order, CheckoutViewModelInitInlinedWithLatestFromCardInfoClosure<ICustomerPaymentCardResponse, Order, String>(source))
                .startWith(null.getFormattedCardInfo(source.viewContext))

        // The default card is pushed into the order only while the grocery order has no
        // payment set. distinctUntilChanged avoids repeating the update when the cards
        // stream re-emits the same default.
        updateDefaultCard = order
                .filter { it.payment.isNullOrEmpty() }
                .switchMap { defaultCard }
                .distinctUntilChanged()
                .switchMap { repository.update(ChangePaymentCardModification(it.subscriptionId)) }
                .map { Unit }


        // These three streams make up the PCO state combined below.
        val isInPCOptimum = service.isInPCOptimum
        // The empty start lets combineLatest emit before the user has picked any points row.
        val selectedPoints = selectedPcoPoints.startWith("")
        val pcoExperience = pcoExperienceService.pCOExperience

        val pcoState = Observables.combineLatest(isInPCOptimum, selectedPoints, pcoExperience) { isPCUser, selectedPoints, pcoExperience ->
            Triple(isPCUser, selectedPoints, pcoExperience)
        }


        // Starts at 0 so the withLatestFrom below has a balance before the service reports one.
        val pointsBalance = service
                .pcOptimumPointsBalance
                .startWith(0)

        // The state and the balance make up the PCO redemption details that the checkout items
        // and the PCO analytics read.
        val pcoDetailsObservable = pcoState.withLatestFrom(pointsBalance, CheckoutViewModelWithLatestFromPcoRedemption())
                .map { it as PCORedemption }
                .share()


        val phoneNumber = service.phoneNumber
        val shippingOptions = repository.getShippingOptions()
        // combineLatest waits for all six sources once and then re-renders the rows on any change;
        // share() keeps every click stream built from checkoutItems on this one list.
        checkoutItems =
                Observable.combineLatest(cart, phoneNumber, shippingOptions, customerPreferences, paymentInfoSeed, pcoDetailsObservable,
                        CheckoutViewModelInitInlinedCombineLatestCheckoutItemsClosure<IOnlineCart, String, List<CartShippingOption>, ICustomerPreferences, String, PCORedemption, List<CheckoutItemViewModel>>(this, CheckoutViewModelInitGetString(source))
                ).share()

        // Pushes a preference save only when the selected text status differs from the stored one,
        // so re-emitting the same choice makes no request.
        textNotificationClick = checkoutItems
                .flatMap(CheckoutViewModelInitTextUpdatesClosure)
                .withLatestFrom(customerPreferences) { textSelection, preferences ->
                    Pair(textSelection, preferences)
                }
                .filter { it.second.textNotificationStatus != it.first }
                .map(CheckoutViewModelInitApplyTextStatus)
                .flatMap { service.saveCustomerPreferences(it) }
                .map(CheckoutViewModelInitSavedTextStatus)


        changeCardClicked = checkoutItems
                .flatMap(PaymentCardClicks)

        // switchMap cancels an unfinished profile update when the phone row is clicked again.
        phoneClicked = checkoutItems
                .flatMap(PhoneClicks)
                .switchMap(UpdateProfileWithPhone(this))

        // Spaces are stripped before the code is sent, so "SAVE 10" is applied as "SAVE10". An
        // error inside one attempt raises promoCodeError and becomes Unit, so the outer stream
        // keeps taking codes.
        promoCodeSubmitted = source.getPromoCodeSubmitted
                .switchMap { promoCode ->
                    repository.update(AddPromoCodeModification(promoCode.replace(" ", "")))
                            .doOnError { promoCodeErrorSubject.onNext(Unit) }
                            .map {}
                            .onErrorReturnItem(Unit)
                }
                .map {}
                .onErrorReturnItem(Unit)
                .share()


        promoCodeRemoved = source.getPromoCodeRemoved
                .switchMap { promoCode ->
                    repository.update(RemovePromoCodeModification(promoCode))
                }
                .map {}
                .onErrorReturnItem(Unit)
                .share()


        // switchMap means that picking another option while an update is running cancels the
        // earlier update.
        shippingOptionSelected = source.getShippingOptionSelected
                .switchMap { shippingOption ->
                    repository.update(ShippingOptionModification(shippingOption))
                }
                .map {}
                .onErrorReturnItem(Unit)

        // Rebuilt whenever the cart or the points balance changes; the grocery subtotal is
        // truncated to whole units, so 47.80 gives 47. With no grocery order the limit is null and
        // only the zero row is built.
        pcoItems = Observables.combineLatest(cart, service.pcOptimumPointsBalance) { onlineCart, currentPoints ->
            val maxPointsPossible = onlineCart.orders.filter { it.isGrocery }.map { it.totals.subTotal }.firstOrNull()?.toDouble()?.toInt()
            // Building the list also writes maxLimitPcoPoints as a side effect.
            generatePcoPointsList(maxPointsPossible, currentPoints, source.viewContext)
        }.share()

        // Used to determine if fields should be set to missing
        val pickupLocationRequired = cart.map(CheckoutViewModelInitPickupLocationRequiredClosure)
        // Each of these flags is read only at click time through withLatestFrom in the field-check
        // chain.
        val courierLocationRequired = cart.map(CourierLocationRequired)
        val pickupTimeSlotRequired = cart.map(CheckoutViewModelInitPickupTimeSlotRequiredClosure)
        val courierTimeSlotRequired = cart.map(CourierTimeSlotRequired)
        val shippingAddressRequired = cart.map(CheckoutViewModelInitShippingAddressRequiredClosure)
        val courierAddressRequired = cart.map(CheckoutViewModelInitCourierAddressRequiredClosure)
        val paymentInfoRequired = cart.map(PaymentInfoRequired)


        // defaultIfEmpty acts only if the cart stream completes without passing the filter; while
        // the cart stays open and has no location, no value is emitted here.
        val locationId = cart.map(LocationIds)
                .filter(NonEmptyLocationIds)
                .map(FirstLocationId)
                .defaultIfEmpty(("" ))

        // Same rule as locationId: Optional.None is produced only on completion with no order id.
        val orderId = cart.map(OrderIdOptionals)
                .filter(NonEmptyOrderIds)
                .map(FirstOrderId)
                .defaultIfEmpty(Optional.None)


        // Emits only after both ids have a value, and checkoutResults below needs it before any
        // confirmation event can be built.
        val feedbackValues = Observables.combineLatest(locationId, orderId) { locationFeedbackId, orderFeedbackId ->
            FeedbackValue(orderFeedbackId.value, locationFeedbackId)
        }

        // If field is missing, will send missing error back to UI
        val fieldCheckProcess = source.placeOrderClicked
                .withLatestFrom(pickupLocationRequired) { _, locationRequired ->
                    if (locationRequired)
                        // The first required field stops the chain for this click: the STORE error
                        // is emitted and the later checks never run, so one click raises at most
                        // one error, in the order store, time slot, shipping address, payment.
                        missingFieldSubject.onNext(MissingFieldError.STORE)

                    // Returning the flag lets the filter below pass the click on only when nothing
                    // is missing.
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

        // Runs only for clicks that passed every check, pairing the order's stored instruction
        // text with the latest PCO comment.
        val completeCheckoutProcess = fieldCheckProcess.withLatestFrom(pcoComment, cart) { _, newPcoComment, latestCart ->
            val orderObject = latestCart.orders.firstOrNull { it.isGrocery }
            // Pickup instructions take precedence over the courier comment when both exist.
            val currentComment = orderObject?.fulfillment?.pickupInstructions?.comment
                    ?: orderObject?.fulfillment?.courier?.comment
                    ?: ""
            // For current "Leave at door" and PCO comment "X", the update below sends "Leave at
            // door\nX".
            Pair(currentComment, newPcoComment)
        }
                .switchMap {
                    // A blank PCO comment leaves the instructions untouched. Each step takes one
                    // cart, so a later cart emission places no second checkout.
                    (if (it.second.isBlank()) cart.take(1)
                    else repository.update(UpdateInstructionsModification(null, it.first + "\n" + it.second, null)))
                            .switchMap { calculateCartUseCase.calculateCart().take(1) }
                            .switchMap {
                                // The loading flag turns true when completeCheckout is subscribed,
                                // and turns false when the outer stream emits a response.
                                repository.completeCheckout()
                                        .doOnSubscribe { isLoadingSubject.onNext(true) }
                                        .doOnError {
                                            // A failed completeCheckout emits on both the location
                                            // and time-slot subjects before the empty fallback
                                            // response is returned.
                                            locationSubject.onNext(Unit)
                                            timeslotSubject.onNext(Unit)
                                        }
                            }
                            // A failed step ends only this attempt, as a failed checkout; the next
                            // place-order click starts again.
                            .onErrorResumeNext(Observable.just(CompleteCheckoutResponse(null, listOf(), null, null, listOf( ))))
                }
                .doOnNext { isLoadingSubject.onNext(false) }
                .doOnError { isLoadingSubject.onNext(false) }
                .onErrorResumeNext(Observable.just(CompleteCheckoutResponse(null, listOf(), null, null, listOf( ))))
                .share()

        // A response with no successful orders counts as failed; the errors of the skipped
        // orders are passed on to the UI.
        val checkoutFailed = completeCheckoutProcess
                .filter(CheckoutViewModelInitCheckoutFailedNoSuccessClosure)
                .map(CheckoutViewModelInitCheckoutFailedSkippedOrdersClosure)
                .map<CheckoutEvent>(CheckoutViewModelInitCheckoutFailedEventClosure)


        // Success triggers a cart refresh and then passes the original response on, one emission
        // for each refresh result.
        val checkoutSuccessful = completeCheckoutProcess
                .filter(HasSuccessfulOrders)
                .flatMap { response -> repository.refresh().map { response } }

        // The confirmation needs the latest feedback values and cart; if feedbackValues has not
        // emitted yet, the success produces no event.
        val checkoutResults = checkoutSuccessful.withLatestFrom(feedbackValues, cart, CheckoutViewModelWithLatestFromConfirmationEvent(CheckoutViewModelInitGetString(source)))
                .map { it as CheckoutConfirmationEvent }
                .share()

        // Success and failure arrive on one stream, so a subscriber gets each checkout outcome
        // from this single source.
        checkoutEvents = Observable.merge(checkoutResults, checkoutFailed)

        // debounce waits for one second without new text, so quickly typing "a", "ab", "abc" saves
        // only "abc"; switchMap cancels a save still running when newer text arrives.
        updateNotes = commentsSubject.hide().debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap { instructions ->
                    repository.update(UpdateInstructionsModification(null, instructions, null))
                            .map {}
                            .onErrorReturnItem(Unit)
                }
                .map {}
                .onErrorReturnItem(Unit)

        // Whenever the cart has delivery orders not yet calculated, checkout is created again.
        // Errors map to never() so one failure neither ends the stream nor emits Unit.
        cartStateReCalculated =
                cart
                        .map(DeliveryOrders)
                        .filter { deliveryOrders -> deliveryOrders.isNotEmpty() }
                        .switchMap {
                            // Errors are swallowed so this stream keeps running
                            repository.createCheckout()
                                    .onErrorResumeNext(Observable.never()) }
                        .map { Unit }

        // The bag selection goes in the first position of the instructions modification, where the
        // notes flows put their text in the second.
        updateBagOption = checkoutItems
                .flatMap(CheckoutViewModelInitBringOwnBagsUpdatesClosure)
                .switchMap { selection ->
                    repository.update(UpdateInstructionsModification(selection, null, null))
                }
                .map { }
                .onErrorReturnItem(Unit)

        changeAddressClicked = checkoutItems
                .flatMap(CheckoutViewModelInitChangeAddressClicksClosure)
                .map { Unit }

        // Only a true value of showWarning emits, carrying the latest warning text from the
        // source.
        warningMessage = source
                .showWarning.toObservable()
                .filter { it }
                .withLatestFrom(source.warningText, CheckoutViewModelWithLatestFromWarningText(source))
                .map { it as CharSequence }

        estimatedTotalInfoClicked = checkoutItems
                .flatMap(CheckoutViewModelInitEstimatedTotalClicksClosure)

        pcOptimumInfoClicked = checkoutItems
                .flatMap(CheckoutViewModelInitPcOptimumInfoClicksClosure)

        pcOptimumRedemptionClicked = checkoutItems
                .flatMap(CheckoutViewModelInitPcOptimumRedemptionClicksClosure)

        // Each picked row is fed back into selectedPcoPoints, which updates the PCO state and in
        // turn the checkout rows.
        pcOptimumPointsClicked = pcoItems
                .flatMap(CheckoutViewModelInitPointsClicksClosure)
                .doOnNext { selectedPcoPoints.onNext(it) }
                .map { }



        // take(1) sends a single checkout page view per subscription, built from the first cart.
        val checkoutPageView = cart.map{ getCheckoutPageViewEvent(cart = it) }.take(1)

        // Pairs a successful checkout with the cart snapshot current at that moment, not the
        // refreshed cart.
        val orderPlacedPageView = completeCheckoutProcess
                .filter(HasSuccessfulOrders)
                .withLatestFrom(cart) { completeCheckoutResponse, onlineCart ->
                    getOrderPlacedSuccessEvent(completeCheckoutResponse = completeCheckoutResponse, onlineCart = onlineCart)
                }

        val activeOrderPageView = completeCheckoutProcess
                .filter(CheckoutViewModelInitActiveOrderPageViewEventSucceededClosure)
                .map<PcxAnalyticsComponent>(CheckoutViewModelInitActiveOrderPageViewEventPageViewClosure)

        val purchaseEvent = completeCheckoutProcess
                .filter(CheckoutViewModelInitPurchaseEventClosure)
                .withLatestFrom(cart) { _, onlineCart ->
                    getPurchaseEvent(onlineCart)
                }

        // Three page views share one stream: active order, order placed and the first checkout
        // view.
        val pageViews = Observable.merge(activeOrderPageView,orderPlacedPageView,checkoutPageView)
        // The change-card and promo helpers read changeCardClicked and promoCodeSubmitted, so this
        // merge has to stay after both are assigned. Tracking runs on the computation scheduler,
        // and nothing is tracked until this stream is subscribed.
        trackAnalyticsComponents = Observable.merge(
                getChangeCardAnalyticsEvent(),
                getPromoCodeAppliedAppliedEvent(),
                pageViews,
                purchaseEvent
        ).observeOn(Schedulers.computation())
                .doOnNext { analyticsController.track(it) }
                .map { }



        // Each redemption-details emission yields one displayed or not-displayed event, chosen by
        // the two filters below.
        val userInPCO = pcoDetailsObservable.map(CheckoutViewModelInitUserInPCOClosure)

        val pcoRedemptionDisplayed = userInPCO
                .filter(CheckoutViewModelInitPcoRedemptionDisplayedEventFilterClosure)
                .map(CheckoutViewModelInitPcoRedemptionDisplayedEventPropertyClosure)

        val pcoRedemptionNotDisplayed = userInPCO
                .filter(CheckoutViewModelInitPcoRedemptionNotDisplayedEventFilterClosure)
                .map(CheckoutViewModelInitPcoRedemptionNotDisplayedEventPropertyClosure)

        val pcoRedemptionDisplayedOrNot = Observable.merge(pcoRedemptionDisplayed,pcoRedemptionNotDisplayed)

        // Every placed order is passed on; only enrolled users with redemption available go on to
        // emit redemption events.
        val pcoRedeemed = checkoutResults
                .filter(CheckoutViewModelInitPcoRedemptionPointsRedeemedEventPassAllClosure)
                .withLatestFrom(pcoDetailsObservable, CheckoutViewModelWithLatestFromPointsRedeemed())
                .map { it as PCORedemption }
                .filter(CheckoutViewModelInitPcoRedemptionPointsRedeemedEventEnrolledClosure)
                .map(CheckoutViewModelInitPcoRedemptionPointsRedeemedEventSelectedPointsClosure)
                .map(CheckoutViewModelInitPcoRedemptionPointsRedeemedEventPropertyClosure)

        // Like pcoRedeemed, this reports points for placed orders, using the redemption details
        // current at confirmation time.
        val pcoAvailable = checkoutResults
                .filter(CheckoutViewModelInitPcoRedemptionPointsAvailableEventPassAllClosure)
                .withLatestFrom(pcoDetailsObservable, CheckoutViewModelWithLatestFromPointsAvailable())
                .map { it as PCORedemption }
                .filter(CheckoutViewModelInitPcoRedemptionPointsAvailableEventEnrolledClosure)
                .map(CheckoutViewModelInitPcoRedemptionPointsAvailableEventPointsClosure)
                .map(CheckoutViewModelInitPcoRedemptionPointsAvailableEventPropertyClosure)

        // Reads maxLimitPcoPoints, last written when the PCO rows were built; it stays empty if no
        // rows were built.
        val pcoMax = checkoutResults
                .filter(CheckoutViewModelInitPcoRedemptionMaxRedemptionEventPassAllClosure)
                .withLatestFrom(pcoDetailsObservable, CheckoutViewModelWithLatestFromMaxRedemption())
                .map { it as PCORedemption }
                .filter(CheckoutViewModelInitPcoRedemptionMaxRedemptionEventEnrolledClosure)
                .withLatestFrom(maxLimitPcoPoints, CheckoutViewModelWithLatestFromMaxLimitPoints())
                .map { it as String }
                .map(CheckoutViewModelInitPcoRedemptionMaxRedemptionEventPropertyClosure)

        // Kept apart from trackAnalyticsComponents, so PCO events are tracked only while this
        // stream is subscribed.
        trackPcoAnalyticsComponents = Observable.merge(
                pcoRedemptionDisplayedOrNot,
                pcoRedeemed,
                pcoAvailable,
                pcoMax
        ).observeOn(Schedulers.computation())
                .doOnNext { analyticsController.track(it) }
                .map { }

    }

    /**
     * Returns the options for one order: only carrier types that every marketplace rate list
     * allows under the shortest-list rule, each with a cost text. With no marketplace entries the
     * allowed list stays empty and the result is empty.
     */
    internal fun getCheckoutShippingOptions(
            onlineCart: IOnlineCart,
            order: Order,
            shippingOptions: List<CartShippingOption>,
            selectedShippingOption: ShippingCarrierOptionType?,
            getString: (Int) -> String): List<ShippingOption> {
        // Keep the shortest non-empty shipping option list among the marketplace offers
        var currentShippingOptions = listOf<com.allelin.discovery.repository.ShippingCarrierOptionType>()
        // Only marketplace entries count; other entries never restrict the options.
        order.entries.filter { it.offer is MarketplaceOffer }
                .forEach { entry ->
                    val offer = entry.offer as MarketplaceOffer
                    // The offer's rates are reduced to their carrier services, e.g. [standard,
                    // express] for one entry and [standard] for another.
                    val tempShippingOptions = offer.offer.fulfillment.rates.map(Rate::carrierService)

                    if (tempShippingOptions.isNotEmpty()) {
                        // A strictly shorter list replaces the current one, so those two entries
                        // keep [standard]; equal sizes keep the first seen.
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
                                // The real fee is read only for the option currently selected,
                                // from the open-order aggregation.
                                val shippingFee = onlineCart.orderAggregations[OrderState.open]?.totalShippingFee
                                when {
                                    // A zero fee, at any scale, shows the free text.
                                    shippingFee?.signum() == 0 -> {
                                        getString(R.string.cost_free_text)
                                    }
                                    // With no aggregated fee yet, the selected option falls back
                                    // to the same predefined text as unselected ones.
                                    shippingFee == null -> getPredefinedShippingFee(cartShippingOption, onlineCart)
                                    else -> onlineCart.orderAggregations[OrderState.open]?.totalShippingFee.formatCurrency
                                }
                            } else {
                                getPredefinedShippingFee(cartShippingOption, onlineCart)
                            }

                    // Membership above is checked by enum name via valueOf, so a cart option whose
                    // name is absent from the discovery enum throws there.
                    ShippingOption(cartShippingOption.shippingCarrierOption, cartShippingOption.shippingName, cost, cartShippingOption.estimatedDeliveryTime)
                }
        return checkoutCartShippingOptions
    }

    /**
     * Only the standard carrier gets a text, computed from the aggregated delivery total and its
     * cut-off costs; every other carrier gets an empty string.
     */
    private fun getPredefinedShippingFee(cartShippingOption: CartShippingOption, onlineCart: IOnlineCart): String {
        return when (cartShippingOption.shippingCarrierOption) {
            ShippingCarrierOptionType.standard -> {
                onlineCart.deliveryEntriesAggregatedTotal().formatStandardShippingFeeText(
                        cutOffCost = cartShippingOption.cutOffCost,
                        preCutOffShippingCost = cartShippingOption.preCutOffShippingCost,
                        postCutOffShippingCost = cartShippingOption.postCutOffShippingCost)
            }
            else -> ""
        }
    }


    /**
     * Builds the landing page view from one cart: assortment, fulfillment type, one timeslot and
     * product details.
     */
    private fun getCheckoutPageViewEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        val groceryFulfillmentType = cart.getGroceryFulfillmentType()
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        analyticsParameters[CheckoutAnalyticsKey.CartCheckout] = true
        analyticsParameters[CheckoutAnalyticsKey.AssortmentType] = cart.assortmentType().value
        analyticsParameters[CheckoutAnalyticsKey.GroceryFulfillmentType] = groceryFulfillmentType?.value ?: ""
        // Any type other than pickup, including null, is reported under the delivery timeslot key.
        if(groceryFulfillmentType == GroceryFulfillmentType.Pickup){
            analyticsParameters[CheckoutAnalyticsKey.PickupTimeslot] = cart.getPickupFulfillmentTime() ?: ""
        }else {
            analyticsParameters[CheckoutAnalyticsKey.DeliveryTimeslot] = cart.getDeliveryFulfillmentTime() ?: ""
        }
        analyticsParameters[CheckoutAnalyticsKey.Products] =  cart.getProductDetailsAnalyticsData()


        return PcxAnalyticsComponent.PageView(CheckoutAnalyticsPageView.LandingScreenName, analyticsParameters, true)
    }

    /**
     * Maps each change-card click to its analytics component; it reads the lateinit field, so it
     * is valid only after init assigned it.
     */
    private fun getChangeCardAnalyticsEvent(): Observable<PcxAnalyticsComponent> {
        return changeCardClicked
                .map<PcxAnalyticsComponent>(CheckoutViewModelGetChangeCardAnalyticsEventClosure)
    }

    /**
     * Fires on every promoCodeSubmitted emission; valid only after init has assigned that stream.
     */
    private fun getPromoCodeAppliedAppliedEvent():Observable<PcxAnalyticsComponent>{
        return promoCodeSubmitted
                .map<PcxAnalyticsComponent>(CheckoutViewModelGetPromoCodeAppliedAppliedEventClosure)
    }

    /**
     * Builds the order confirmation page view from the checkout response and the cart as it stood
     * before refresh; empty aggregates are reported as "".
     */
    private fun getOrderPlacedSuccessEvent(completeCheckoutResponse: CompleteCheckoutResponse, onlineCart: IOnlineCart): PcxAnalyticsComponent {
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        val orderId = completeCheckoutResponse.cartId
        if (orderId != null) {
            analyticsParameters[CheckoutAnalyticsKey.ParentOrderId] = orderId

            // Combines the first 10 digits of the millisecond clock with the last 10 characters of
            // the id without hyphens; id "ab-cd-1234567890xyz" becomes "abcd1234567890xyz" and
            // contributes "4567890xyz".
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

        // Sums delivery subtotals, treating a null subtotal as zero, and stores the BigDecimal
        // text; no delivery orders gives "0".
        analyticsParameters[CheckoutAnalyticsKey.MarketplaceOrderValue] = onlineCart.orders
                .filter { it.fulfillment.type == FulfillmentType.delivery }
                .map { it.totals.subTotal }
                .fold(BigDecimal.ZERO) { acc, fee -> acc?.plus(fee ?: BigDecimal.ZERO) }.toString()


        analyticsParameters[CheckoutAnalyticsKey.GroceryOrderValue] = onlineCart.orders
                .filter { it.isGrocery }
                .map { it.totals.subTotal }
                .fold(BigDecimal.ZERO) { acc, fee -> acc?.plus(fee ?: BigDecimal.ZERO) }.toString()

        analyticsParameters[CheckoutAnalyticsKey.AssortmentType] = onlineCart.assortmentType().value


        // One boolean per pickup order, false when it has no pickup instructions.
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

        // Each order contributes its voucher list, so two orders with codes A, B and none give
        // "[A, B], []".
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

    /**
     * Builds the purchase event from the live-order aggregation; total, tax and shipping are left
     * out when absent rather than set to "".
     */
    private fun getPurchaseEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        val analyticsParameters = HashMap<IAnalyticsKey, Any?>()

        analyticsParameters[PcxAnalyticsPurchaseKey.Affiliation] = bannerService.bannerName
        // The currency is fixed for every purchase event.
        analyticsParameters[PcxAnalyticsPurchaseKey.CurrencyISOFormat] = "CAD"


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


        // The custom bundle is attached only when it holds at least one value.
        buildPurchaseCustomBundle(cart.orders)?.let {
            analyticsParameters[PcxAnalyticsPurchaseKey.PurchaseCustomParams] = it
        }

        return PcxAnalyticsComponent.PurchaseEvent(Analytics.Action.UNSET, analyticsParameters)
    }


    /**
     * Returns null for an empty order list or when nothing was added. Pickup and courier totals
     * add to the grocery total, delivery totals to the marketplace total; pickup 50 plus delivery
     * 20 give courier type "marketplace, pickup", grocery 50, marketplace 20 and purchase type
     * "marketplace_and_grocery".
     */
    fun buildPurchaseCustomBundle(orders: List<Order>): Bundle? {
        val bundle = Bundle()

        var groceryTotal = 0.0
        var courierType: String? = null
        var hasMarketPlace = false
        var marketplaceTotal = 0.0

        // Fulfillment types other than the three handled add nothing.
        orders.forEach { order ->
            when (order.fulfillment.type) {
                FulfillmentType.pickup -> {
                    groceryTotal += order.totals.totalPrice.toDouble()
                    // When several grocery orders exist, the last one's type decides the courier
                    // text.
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

        // A delivery order sets the marketplace flag even when its total is 0, so the courier text
        // can mention marketplace while the purchase type below does not.
        courierType = if (hasMarketPlace) {
            courierType.isNullOrEmpty().let { empty ->
                if (!empty) "marketplace, $courierType" else "marketplace"
            }
        } else {
            if (courierType.isNullOrEmpty()) null
            else courierType
        }

        // Keys are the enum names in lower case, e.g. GroceryTotal is stored as "grocerytotal".
        if (courierType != null) bundle.putString(PurchaseCustomParamsKey.CourierType.name.toLowerCase(), courierType)
        if (marketplaceTotal > 0) bundle.putDouble(PurchaseCustomParamsKey.MarketplaceTotal.name.toLowerCase(), marketplaceTotal)
        if (groceryTotal > 0) bundle.putDouble(PurchaseCustomParamsKey.GroceryTotal.name.toLowerCase(), groceryTotal)

        // Totals must be above zero to count: only marketplace gives "marketplace", only grocery
        // gives "grocery", and neither leaves the type out.
        val purchaseType = when (marketplaceTotal > 0) {
            true -> if (groceryTotal > 0) "marketplace_and_grocery" else "marketplace"
            else -> if (groceryTotal > 0) "grocery" else null
        }
        if (purchaseType != null) bundle.putString(PurchaseCustomParamsKey.PurchaseType.name.toLowerCase(), purchaseType)

        // An empty bundle becomes null so the caller can skip the parameter.
        return if (bundle.isEmpty) null else bundle
    }


    /**
     * Caps the row count at whichever is smaller: the balance in 10000-point steps or the order
     * subtotal in steps of 10. A balance of 35000 gives 3, a subtotal of 47 gives 4, so rows 0 to
     * 3 are built.
     */
    private fun generatePcoPointsList(maxPoints: Int?, currentPoints: Int, context: Context): List<CheckoutPCOItemViewModel> {
        // Integer division drops partial steps, so 9999 points give 0 and only the zero row.
        var maxRedeemablePoint = currentPoints / 10000
        // No grocery subtotal counts as 0, limiting the list to the zero row.
        val maxPointsPossible = (maxPoints ?: 0) / 10
        return if (maxRedeemablePoint >= maxPointsPossible) {
            //Allowing max redemption to not go over max points that order can be redeemed
            createPcoViewModelList(maxPointsPossible, context)
        } else {
            createPcoViewModelList(maxRedeemablePoint, context)
        }
    }

    /**
     * Builds limit + 1 rows, from 0 up to limit, and records limit as the maximum for analytics.
     */
    private fun createPcoViewModelList(limit: Int, context: Context): List<CheckoutPCOItemViewModel> {
        val list = mutableListOf<CheckoutPCOItemViewModel>()
        // Written before the rows are built, so pcoMax sees the new limit as soon as a list
        // exists.
        maxLimitPcoPoints.onNext(limit.toBigDecimal().formatNumber)
        // Row i shows amount i*10 and points i*10000, so row 2 reads 20 and 20,000 after the
        // placeholders are replaced.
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


            // Every row shares pcoCommentSubject, so the place-order flow reads whichever row last
            // pushed a comment.
            list.add(PCOPointsItemViewModel(text, pcoCommentSubject))
        }
        return list
    }

}

/**
 * Keeps pickup orders that have at least one entry, in their original order, in a new list.
 */
fun List<Order>.filterPickupOrders(): List<Order> {
    val pickupOrders = ArrayList<Order>()

    for (order in this) {
        if (order.fulfillment.type == FulfillmentType.pickup && !order.entries.isEmpty()) {
            pickupOrders.add(order)
        }
    }
    return pickupOrders

}

/**
 * Same rule as filterPickupOrders, for courier orders with at least one entry.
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
