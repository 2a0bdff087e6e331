/*
 * Builds the reactive streams an order confirmation screen reads, from the online cart repository
 * and the banner service. Every stream is a lateinit property assigned in initWith, so initWith
 * must run before any of them is read. Cart and banner values are combined into one shared list of
 * row models: a header, summary rows for pickup and courier orders, a delivery section and a
 * PcInsidersModel row. The click streams come from flattening that list into each row's own click
 * observables.
 */
package com.allelin.checkoutui.confirmation

import com.teldara.pcxcore.R
import com.allelin.cart.CartStatus
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

class OrderConfirmationViewModel(
        private val cartRepository: IOnlineCartRepository,
        private val bannerService: BannerService
) {
    /**
     * Assigned only in initWith; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var items: Observable<List<OrderConfirmationModel>>
        private set
    lateinit var titleAccessor: Observable<StringResourceAccessor>
        private set
    lateinit var droppedItems: Single<String>
        private set
    lateinit var openDetails: Observable<Unit>
        private set
    lateinit var callStore: Observable<String>
        private set
    lateinit var openPcInsiders: Observable<Unit>
        private set
    lateinit var openVendorUrl: Observable<String>
        private set

    fun initWith(dataSource: OrderConfirmationDataSource) {
        // The title depends only on the first order's status: READY_FOR_ACTION picks the active
        // orders title, and any other status picks the confirmation title. If the orders list is
        // empty, first() throws inside map and the stream errors.
        titleAccessor = cartRepository.cart().map { cart ->
            cart.orders.map {
                if (it.status == CartStatus.READY_FOR_ACTION) R.string.active_orders_title
                else R.string.and_order_confirmation_title
            }.map {
                StringResourceAccessor(id = it)
            }.first()
        }

        // combineLatest emits only after all four sources have emitted once, then rebuilds the
        // whole list on any change. share() lets every subscriber reuse one upstream subscription.
        items = Observables.combineLatest(
                cartRepository.cart(),
                bannerService.bannerName,
                bannerService.bannerUrl,
                bannerService.bannerContactNumber,
                { cart, name, url, contactNumber ->
                    val header = listOf(HeaderModel)
                    // Orders whose status Status.from maps to null are filtered out, which is why
                    // the !! below cannot fail. totalItems sums entry quantities, so quantities 2
                    // and 3 give 5. Without a pickup booking, the dates and cutoff are null and
                    // the phone number is empty.
                    val pickupOrders = cart.orders
                            .filter { it.fulfillment.type == FulfillmentType.pickup }
                            .filter { PickupSummaryModel.PickupProgressModel.Status.from(it.status) != null }
                            .map {
                                PickupSummaryModel(
                                        total = it.totals.totalPrice,
                                        pickupStartDate = it.fulfillment.pickupBooking?.pickupStartTime,
                                        pickupEndDate = it.fulfillment.pickupBooking?.pickupEndTime,
                                        type = PickupSummaryModel.OrderType.pick_up,
                                        totalItems = it.entries.map { it.quantity }.sum(),
                                        bannerLogo = name,
                                        phoneNumber = it.fulfillment.pickupBooking?.phoneNumber ?: "",
                                        pickupProgress = PickupSummaryModel.PickupProgressModel(
                                                status = PickupSummaryModel.PickupProgressModel.Status.from(it.status)!!,
                                                editCutoffTime = it.fulfillment.pickupBooking?.cutOffDate
                                        )
                                )
                            }
                    // Courier orders reuse PickupSummaryModel with the courier time window, and
                    // they take the banner contact number rather than a per-order phone.
                    val deliveryOrders = cart.orders
                            .filter { it.fulfillment.type == FulfillmentType.courier }
                            .filter { PickupSummaryModel.PickupProgressModel.Status.from(it.status) != null }
                            .map {
                                PickupSummaryModel(
                                        total = it.totals.totalPrice,
                                        pickupStartDate = it.fulfillment.courier?.timeWindow?.startTime,
                                        pickupEndDate = it.fulfillment.courier?.timeWindow?.endTime,
                                        type = PickupSummaryModel.OrderType.courier,
                                        totalItems = it.entries.map { it.quantity }.sum(),
                                        bannerLogo = name,
                                        phoneNumber = contactNumber,
                                        pickupProgress = PickupSummaryModel.PickupProgressModel(
                                                status = PickupSummaryModel.PickupProgressModel.Status.from(it.status)!!,
                                                editCutoffTime = it.fulfillment.courier?.timeWindow?.cutOffDate
                                        )
                                )
                            }
                    val deliverySection = DeliverySummaryModel(url)

                    // The row order is fixed: the header, then pickup rows, then courier rows,
                    // then the delivery section, with PcInsidersModel last.
                    header + pickupOrders + deliveryOrders + deliverySection + PcInsidersModel
                }).share()

        // Shared so that openDetails and callStore subscribe to one flattened stream.
        val pickupSummary = items.flatMap(OrderConfirmationViewModelInitWithPickupSummaryClosure)
                .share()
        openDetails = pickupSummary
                .flatMap { it.orderDetailsClicked }
        callStore = pickupSummary
                .flatMap { it.callStoreClicked }
        // switchMap drops the click subscription of an older list when a new list arrives. The
        // flatMap on the next line keeps clicks from earlier lists flowing as well.
        openPcInsiders = items.switchMap { Observable.fromIterable(it).filter { it is PcInsidersModel }.map { it as PcInsidersModel }.flatMap { it.clicked } }
        openVendorUrl = items.flatMap { Observable.fromIterable(it).filter { it is DeliverySummaryModel }.map { it as DeliverySummaryModel }.flatMap { it.clicked } }
        // Single.just captures failedItemsInfo once, when initWith runs.
        droppedItems = Single.just(dataSource.failedItemsInfo)
    }

    interface OrderConfirmationDataSource {
        val failedItemsInfo: String
    }
}
