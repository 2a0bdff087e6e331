/*
 * Builds the reactive state for a screen where the user chooses between pickup and delivery, using
 * the online cart, a preferred store, the current banner and user actions supplied by the source
 * passed to init. init must run before any lateinit stream is read. It combines cart and
 * preferred-store data into a two-item list, and it keeps a delivery serviceability state that
 * follows cart changes, postal code resets and manual postal code checks. Continue actions become
 * courier or booking updates. Serviceability results reach the delivery item through a local
 * subject fed by a side effect of currentServiceabilityState, so that stream has to be subscribed,
 * directly or through streams built on it, for those results to show.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.teldara.pcxcore.R
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.analytics.GroceryFulfillmentType
import com.allelin.onlinecart.analytics.getGroceryFulfillmentType
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.pcxcore.unwrap
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsKey
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsPageView
import com.allelin.pcxfulfillment.analytics.FulfillmentAnalyticsUserEvent
import com.allelin.pcxfulfillmentcore.repository.FulfillmentRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class ChooseFulfillmentViewModel(
    internal val fulfillmentRepository: FulfillmentRepository,
    internal val onlineCartRepository: IOnlineCartRepository,
    private val analyticsController: PcxAnalyticsController,
    private val preferenceDataSource: IFulfillmentCustomerPreferenceDataSource,
    private val bannerDataSource: IFulfillmentBannerDataSource,
    ) {
    /**
     * Exposed read-only as apiError; hide() stops subscribers from casting back to the subject and
     * pushing values.
     */
    internal val errorSubject: PublishSubject<String> = PublishSubject.create()
    val apiError = errorSubject.hide()
    /**
     * The pipelines in init push Optional.None here after each result to clear the loading
     * indicator; isLoading exposes the subject without hide().
     */
    internal val isLoadingSubject: PublishSubject<Optional<StringResourceAccessor>> = PublishSubject.create()
    val isLoading: Observable<Optional<StringResourceAccessor>> = isLoadingSubject

    /**
     * The type bounds require source to implement both the pickup and delivery data source
     * interfaces, and every user-action stream is read from it. Calling init again replaces each
     * lateinit stream, while earlier subscribers keep the old ones.
     */
    fun <T> init(source: T) where T : IFulfillmentPickUpDataSource, T : IFulfillmentDeliveryDataSource {
        // Receives each distinct serviceability result from currentServiceabilityState. A
        // PublishSubject does not replay, so pcxDeliveryChoice, and with it the item list, emits
        // nothing until a result arrives after subscription.
        val pickupChoiceSubject = PublishSubject.create<ServiceabilityData>()
        val cart = onlineCartRepository.cart()
        // switchMap drops the preferred-store lookup for an older cart when a newer cart arrives.
        // share() lets pickupItem and pcxDeliveryChoice use one lookup instead of subscribing
        // twice.
        val preferredStore = cart.switchMap { preferenceDataSource.getPreferredStoreDetails() }.share()
        val bannerId = bannerDataSource.getCurrentBannerId().share()
        // combineLatest waits until cart, preferred store and banner id have each emitted once,
        // then rebuilds the pickup item on any later change.
        val pickupItem = Observable.combineLatest(
            cart,
            preferredStore,
            bannerId,
            ChooseFulfillmentViewModelInitInlinedCombineLatestPickupClosure()
        )

        // distinctUntilChanged skips a repeated serviceability result, so an equal value does not
        // rebuild the delivery item.
        val pcxDeliveryChoice = Observable.combineLatest(
            pickupChoiceSubject.distinctUntilChanged(),
            preferredStore,
            bannerDataSource.getIsCurrentBannerInstacartEnabled(),
            ChooseFulfillmentViewModelInitInlinedCombineLatestDeliveryClosure()
        )

        // each item is placed at the position of its tab
        val origin = Observables.combineLatest(
            pickupItem,
            pcxDeliveryChoice
        ) { pickupModel, deliveryModel ->
            val items = mutableListOf<FulfillmentItemViewModel>()
            // Adding at an index needs the list to be at least that long, so the pickup item at
            // index 0 must go in before the delivery item at index 1, giving [pickup, delivery].
            // If pickupItemIndex were not 0, this add would throw on the empty list.
            items.add(pickupItemIndex, pickupModel)
            items.add(deliveryItemIndex, deliveryModel)
            items.toList()
        }
        fulfillmentMethodItems = origin

        // opens the delivery tab when the tab config is not empty
        selectedTabIndex = source.getOnTabConfig
            .withLatestFrom(cart, ChooseFulfillmentViewModelInitInlinedWithLatestFromTabCartClosure())
            .map(ChooseFulfillmentViewModelInitCourierOrdersWithLocationClosure)
            .map {
                // withLatestFrom drops tab config values that arrive before the cart has emitted.
                // first() keeps only the first decision and falls back to pickupItemIndex if the
                // tab config completes without one.
                if (it.isNotEmpty()) deliveryItemIndex else pickupItemIndex
            }.first(pickupItemIndex)

        // Shared because the manual serviceability check, its withLatestFrom and the
        // ApplyPostalCode analytics event all subscribe to it.
        val validPostalCodeSubmitted = source.getSubmittedPostalCode.share()
        locationClicked = source.getLocationClicked
        timeSlotClicked = source.getTimeSlotClicked
        // Shared between the public stream and the analytics event built from it.
        continueOnlineDelivery = source.getContinueOnlineDeliveryClicked.share()

        // A change-postal-code click maps to a state that is merged into
        // currentServiceabilityState.
        val pcxDeliveryResetPostalCode = source.getChangePostalCodeClicked
            .map(ChooseFulfillmentViewModelInitReloadInitialStateClosure)
        val pcxDeliveryFromCart = cart
            .map(ChooseFulfillmentViewModelInitCartServiceabilityDataOrdersClosure)
            .map(ChooseFulfillmentViewModelInitCartServiceabilityDataFromOrdersClosure)
        // Each submitted postal code is filtered, mapped into a request and checked on the io
        // scheduler. switchMap discards a check still running when a newer postal code arrives, so
        // only the latest code's result is kept.
        val pcxDeliveryFromManualPostalCode = validPostalCodeSubmitted
            .filter(ChooseFulfillmentViewModelInitCheckServiceabilityResponseIsNotEmptyClosure)
            .map(ChooseFulfillmentViewModelInitCheckServiceabilityResponseFormatPostalCodeClosure)
            .map(ChooseFulfillmentViewModelInitCheckServiceabilityResponseAddressClosure)
            .map(ChooseFulfillmentViewModelInitCheckServiceabilityResponseRequestClosure)
            .observeOn(Schedulers.io())
            .switchMap(ChooseFulfillmentViewModelInitCheckServiceabilityResponseCheckClosure(this))
            .doOnNext {
                // Clears the loading indicator once a check result arrives.
                isLoadingSubject.onNext(Optional.None)
            }
            .withLatestFrom(
                validPostalCodeSubmitted,
                bannerDataSource.getCurrentBannerId(),
                ChooseFulfillmentViewModelInitInlinedWithLatestFromServiceabilityClosure()
            )
            .share()
        // Merges the reset, cart-derived and manual-check states. The comparer drops a state equal
        // to the previous one, and only states that pass are published to pickupChoiceSubject,
        // which drives the delivery item. share() gives all subscribers one subscription to the
        // merged sources.
        currentServiceabilityState = Observable.merge(
            pcxDeliveryResetPostalCode,
            pcxDeliveryFromCart,
            pcxDeliveryFromManualPostalCode
        ).distinctUntilChanged(ChooseFulfillmentViewModelInitSameServiceabilityClosure)
            .doOnNext(ChooseFulfillmentViewModelInitPublishServiceabilityClosure(pickupChoiceSubject))
            .share()

        // Shared so the serviceability check runs once for both continuePcxDelivery and the
        // ContinueWithPcxDelivery analytics event. The check closure also receives
        // pickupChoiceSubject.
        val pcxDeliveryFromPreferredStore = source.getContinuePreferredDeliveryClicked
            .filter(ChooseFulfillmentViewModelInitContinuePreferredDeliveryIsNotEmptyClosure)
            .map(ChooseFulfillmentViewModelInitContinuePreferredDeliveryFormatPostalCodeClosure)
            .map(ChooseFulfillmentViewModelInitContinuePreferredDeliveryRequestClosure)
            .observeOn(Schedulers.io())
            .switchMap(ChooseFulfillmentViewModelInitContinuePreferredDeliveryCheckClosure(this, pickupChoiceSubject))
            .share()

        // A continue click is dropped if currentServiceabilityState has not emitted yet, because
        // withLatestFrom has no value to pair it with.
        val pcxDeliveryFromContinueButton = source.getContinuePcxDeliveryClicked.withLatestFrom(
                currentServiceabilityState,
                ChooseFulfillmentViewModelInitInlinedWithLatestFromCurrentStateClosure()
            ).share()

        // Only merged values that pass the store-and-postal-code filter reach the courier update.
        // switchMap cancels an update still in flight when another continue arrives, and the
        // loading indicator is cleared on each result and on completion.
        continuePcxDelivery = Observable.merge(
            pcxDeliveryFromContinueButton,
            pcxDeliveryFromPreferredStore
        ).filter(ChooseFulfillmentViewModelInitHasStoreAndPostalCodeClosure)
            .map(ChooseFulfillmentViewModelInitCourierModificationClosure(source))
            .switchMap(ChooseFulfillmentViewModelInitUpdateCourierClosure(this))
            .doOnNext {
                isLoadingSubject.onNext(Optional.None)
            }.doOnComplete {
                isLoadingSubject.onNext(Optional.None)
            }.map(ChooseFulfillmentViewModelInitContinuePcxDeliveryToUnitClosure)
            .share()

        // Each preferred-store choice becomes a booking modification built from source. switchMap
        // keeps only the latest booking update when choices overlap.
        continueWithPreferredStore = source.getContinuePreferredStoreClicked.unwrap()
            .map(ChooseFulfillmentViewModelInitPreferredStoreModificationClosure(source))
            .switchMap(ChooseFulfillmentViewModelInitUpdateBookingClosure(this))
            .doOnNext {
                isLoadingSubject.onNext(Optional.None)
            }.doOnComplete {
                isLoadingSubject.onNext(Optional.None)
            }.map(ChooseFulfillmentViewModelInitContinuePreferredStoreToUnitClosure)
            .share()

        // take(1) sends the page view for the first cart only, not for later cart updates.
        val pageViewEvent: Observable<PcxAnalyticsComponent> = cart.take(1).map {
            getPageViewEvent(it)
        }
        // Each manual check result yields one available or unavailable event. Results that arrive
        // before the cart has emitted are dropped by withLatestFrom, and the cart value itself is
        // ignored.
        val pcxDeliveryAvailable: Observable<PcxAnalyticsComponent> = pcxDeliveryFromManualPostalCode.withLatestFrom(cart) { data, _ ->
            if (data.state == ServiceabilityState.Available) {
                PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.PcxDeliveryAvailable, getPostalCodeAnalyticsData(data.postalCode))
            } else {
                PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.PcxDeliveryUnavailable, getPostalCodeAnalyticsData(data.postalCode))
            }
        }
        val setPostalCode: Observable<PcxAnalyticsComponent> = validPostalCodeSubmitted.map {
            PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.ApplyPostalCode, getPostalCodeAnalyticsData(it))
        }
        val continueOnline: Observable<PcxAnalyticsComponent> = continueOnlineDelivery
            .map(ChooseFulfillmentViewModelInitContinueOnlineDeliveryEventClosure)
        // Built from the streams before the store-and-postal-code filter used by
        // continuePcxDelivery, so this event is sent even when that filter drops the same value.
        val continuePcx: Observable<PcxAnalyticsComponent> = Observable.merge(
            pcxDeliveryFromContinueButton,
            pcxDeliveryFromPreferredStore
        ).map {
            PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.ContinueWithPcxDelivery, getDeliveryAnalyticsData(it.postalCode))
        }
        val deliveryEvents: Observable<PcxAnalyticsComponent> = Observable.merge(
            pcxDeliveryAvailable, continueOnline, continuePcx)
        // Fires only after the booking update has emitted, since continueWithPreferredStore is
        // taken after its switchMap. The cart value is ignored.
        val continuePickup: Observable<PcxAnalyticsComponent> = continueWithPreferredStore
            .withLatestFrom(cart, ChooseFulfillmentViewModelInitInlinedWithLatestFromPickupCartClosure())
            .map {
                PcxAnalyticsComponent.UserEvent(FulfillmentAnalyticsUserEvent.ContinueWithPickup, getPickupAnalyticsData())
            }
        // Nothing is tracked until this is subscribed, and tracking runs on the computation
        // scheduler. Because the source streams are shared, subscribing here alongside the UI
        // streams does not rerun their checks and updates while both are subscribed.
        trackAnalyticsComponents = Observable.merge(pageViewEvent, continuePickup, setPostalCode, deliveryEvents)
            .observeOn(Schedulers.computation())
            .doOnNext(analyticsController::track)
            .map(ChooseFulfillmentViewModelInitTrackedToUnitClosure)

    }

    /**
     * Set only by init. Reading any of these lateinit streams before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fulfillmentMethodItems: Observable<List<FulfillmentItemViewModel>>
        private set
    /**
     * Must stay 0 for the insert order used when building the item list in init.
     */
    private var pickupItemIndex = 0
    private val deliveryItemIndex = 1
    lateinit var locationClicked: Observable<Unit>
        private set
    lateinit var timeSlotClicked: Observable<FulfillmentType>
        private set
    lateinit var continuePcxDelivery: Observable<Unit>
        private set
    lateinit var continueOnlineDelivery: Observable<Unit>
        private set
    lateinit var continueWithPreferredStore: Observable<Unit>
        private set
    lateinit var currentServiceabilityState: Observable<ServiceabilityData>
        private set
    lateinit var trackAnalyticsComponents: Observable<Unit>
        private set
    lateinit var selectedTabIndex: Single<Int>
        private set

    /**
     * Position 0 matches pickupItemIndex, and every other position, including out-of-range ones,
     * gets the delivery title.
     */
    fun getTabTitle(position: Int): StringResourceAccessor =
        StringResourceAccessor(
            when (position) {
                0 -> R.string.fulfillment_selection_tab_title_pickup
                else -> R.string.fulfillment_selection_tab_title_delivery
            }
        )

    /**
     * A cart with no grocery fulfillment type is reported with an empty string.
     */
    private fun getPageViewEvent(cart: IOnlineCart): PcxAnalyticsComponent {
        return PcxAnalyticsComponent.PageView(
            FulfillmentAnalyticsPageView.FulfillmentScreenName,
            hashMapOf(
                FulfillmentAnalyticsKey.GroceryFulfillmentType to (cart.getGroceryFulfillmentType()?.value ?: "")
            ),
            true
        )
    }

    /**
     * Keeps the first three characters of the postal code, so "A1B 2C3" becomes "A1B". Null gives
     * an empty string, and a non-null code shorter than three characters makes subSequence throw.
     */
    private fun getPostalCodeAnalyticsData(postalCode: String?): HashMap<IAnalyticsKey, Any?> {
        return hashMapOf(
            FulfillmentAnalyticsKey.FSA to (postalCode?.subSequence(0, 3) ?: "")
        )
    }

    /**
     * Uses the same three-character prefix rule as getPostalCodeAnalyticsData and adds the
     * delivery fulfillment type.
     */
    private fun getDeliveryAnalyticsData(postalCode: String?): HashMap<IAnalyticsKey, Any?> {
        return hashMapOf(
            FulfillmentAnalyticsKey.FSA to (postalCode?.subSequence(0, 3) ?: ""),
            FulfillmentAnalyticsKey.GroceryFulfillmentType to GroceryFulfillmentType.Delivery.value

        )
    }

    /**
     * Pickup events carry only the fulfillment type, with no postal code data.
     */
    private fun getPickupAnalyticsData(): HashMap<IAnalyticsKey, Any?> {
        return hashMapOf(
            FulfillmentAnalyticsKey.GroceryFulfillmentType to GroceryFulfillmentType.Pickup.value
        )
    }
}
