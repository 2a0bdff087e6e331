/*
 * Builds the reactive streams behind a shipping-address selection screen from the cart, the
 * saved-address repository and a courier flag. Call init before reading any lateinit stream. It
 * combines the cart's selected address, the addresses fetched on each reload signal and an
 * optional courier postal code into row models through the mapper. The cached rows then fan out
 * into cart updates, edit requests and add requests. Add and edit requests feed analytics
 * tracking. Address and error-field pairs pushed into the internal subject reach subscribers
 * through a read-only view.
 */
package com.allelin.shippingaddress.viewmodel

import com.jakewharton.rx.ReplayingShare
import com.teldara.pcxcore.utils.IsLoadingObservable
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.ShippingAddress
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.optional
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticUserEvent
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticsPageView
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField
import com.allelin.shippingaddress.repository.IShippingAddressRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.Unit

class SelectShippingAddressViewModel @JvmOverloads constructor(
    private val shippingAddressRepository: IShippingAddressRepository,
    internal val cartRepository: IOnlineCartRepository,
    private val analyticsController: PcxAnalyticsController,
    private val isCourierEnabled: Observable<Boolean>,
    private val selectShippingAddressModelMapper: ISelectShippingAddressModelMapper = SelectShippingAddressModelMapper()
) {

    /**
     * Internal so code in the same module can emit into it; hide() stops subscribers of
     * invalidShippingAddressFound from casting it back to a subject.
     */
    internal val shippingAddressValidationSubject = PublishSubject.create<Pair<IShippingAddress, List<ShippingAddressValidationErrorField>>>()
    val invalidShippingAddressFound = shippingAddressValidationSubject.hide()

    internal val isLoading: IsLoadingObservable = IsLoadingObservable()
    fun isLoading(): IsLoadingObservable = isLoading

    /**
     * These are assigned only in init; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shippingAddressViewModels: Observable<List<SelectShippingAddressModel>>
    lateinit var shippingAddressChanged: Observable<Unit>
    lateinit var editShippingAddress: Observable<IShippingAddress>
    lateinit var addShippingAddressClicked: Observable<Unit>
    lateinit var trackAnalyticsComponents: Observable<Unit>

    fun init(
        source: IShippingAddressViewModelSource
    ) {

        val selectedShippingAddress =
            cartRepository
                .cart()
                .map(SelectShippingAddressViewModelInitSelectedShippingAddressClosure)

        val currentCourierOrder = cartRepository.cart().map(SelectShippingAddressViewModelInitCourierOrderClosure)
        // If the cart stream completes without emitting, this still yields None, so the courier
        // check below can emit instead of completing empty.
        val currentCourierOrderOrEmpty = currentCourierOrder.defaultIfEmpty(Optional.None)

        // Courier is only available when enabled and the courier order has entries
        val isCourierAvailable = Observables.combineLatest(
            isCourierEnabled,
            currentCourierOrderOrEmpty
        ) { isCourierEnabled: Boolean, order: Optional<Order> ->
            return@combineLatest isCourierEnabled && order.value?.entries?.any() ?: false
        }
            .defaultIfEmpty(false)

        // This combines with currentCourierOrder, not the defaulted stream, so an empty cart ends
        // here empty and defaultIfEmpty supplies None. For example, courier enabled with a
        // two-entry order gives that order's postal code; courier disabled gives None.
        val currentCourierPostalCode = Observables
            .combineLatest(isCourierAvailable, currentCourierOrder) { available, order ->
                return@combineLatest if (available) {
                    // .optional turns a missing link anywhere in the chain into None.
                    order.value?.fulfillment?.courier?.deliveryAddress?.postalCode.optional
                } else Optional.None
            }
            .defaultIfEmpty(Optional.None)

        // Each reload signal starts a fresh getAll(); switchMap drops the results of a previous
        // load still in flight.
        val availableShippingAddresses = source.reload
            .switchMap {
                shippingAddressRepository
                    .getAll()
            }

        // combineLatest waits until all three inputs have emitted once. ReplayingShare then hands
        // the latest row list to each new subscriber.
        shippingAddressViewModels = Observables.combineLatest(
            selectedShippingAddress.defaultIfEmpty(Optional.None),
            availableShippingAddresses,
            currentCourierPostalCode
        ) { selected: Optional<ShippingAddress>, available: List<IShippingAddress>, courierPostalCode: Optional<String> ->
            selectShippingAddressModelMapper.selectShippingAddressModelMapper(
                selected, available, courierPostalCode
            )
        }
            .compose(ReplayingShare.instance())
            .share()

        // Row selections from every emitted list are merged. switchMap abandons a pending cart
        // update when a newer selection arrives. After any error this emits one Unit and
        // completes, so later selections are ignored.
        shippingAddressChanged =
            shippingAddressViewModels
                .flatMap(SelectShippingAddressViewModelInitRowSelectedClosure)
                .map(SelectShippingAddressViewModelInitBackingAddressClosure)
                .switchMap(SelectShippingAddressViewModelInitUpdateCartClosure(this))
                .map(SelectShippingAddressViewModelInitIgnoreCartClosure)
                .onErrorReturnItem(Unit)
                .share()

        editShippingAddress =
            shippingAddressViewModels
                .flatMap(SelectShippingAddressViewModelInitEditClickedClosure)
                .share()

        // switchMap listens only to the newest row list's add clicks.
        addShippingAddressClicked =
            shippingAddressViewModels
                .switchMap(SelectShippingAddressViewModelInitAddClickedClosure)
                .share()

        // This must stay after the assignments above, because both event helpers read
        // addShippingAddressClicked and editShippingAddress. Nothing is tracked until this stream
        // is subscribed. The page view is emitted once per subscription.
        trackAnalyticsComponents = Observable.merge(
            getPageViewEvent(),
            getAddNewAddressAnalyticsEvent(),
            getEditShippingAddressAnalyticsEvent()
        )
            .observeOn(Schedulers.computation())
            .doOnNext {
                analyticsController.track(it)
            }
            .map(SelectShippingAddressViewModelInitIgnoreAnalyticsComponentClosure)
    }

    private fun getPageViewEvent(): Observable<PcxAnalyticsComponent> {
        return Observable.just(PcxAnalyticsComponent.PageView(ShippingAddressAnalyticsPageView.SelectShippingAddressScreen))
    }

    private fun getAddNewAddressAnalyticsEvent(): Observable<PcxAnalyticsComponent> {
        return addShippingAddressClicked.map {
            PcxAnalyticsComponent.UserEvent(ShippingAddressAnalyticUserEvent.AddNewShippingAddress)
        }
    }

    private fun getEditShippingAddressAnalyticsEvent(): Observable<PcxAnalyticsComponent> {
        return editShippingAddress.map {
            PcxAnalyticsComponent.UserEvent(ShippingAddressAnalyticUserEvent.EditShippingAddress)
        }
    }
}
