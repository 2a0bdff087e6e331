/*
 * Turns location ids into two routed streams: the first pickup id and the first courier id taken
 * from the cart, plus each pickup location the view adds. Every id is looked up through the time
 * slot service and becomes a pair of day list and id. An empty list sends the id to the suggestion
 * stream, and a non-empty list sends the pair to the selection stream. Both streams are built by
 * init, so init must run before either property is read.
 */
package com.allelin.cnc.viewmodel

import com.allelin.cnc.viewcontroller.ITimeSlotNavigationViewController
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCartRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * given a valid pickup or delivery location id, fetch its time slots and emit them on showSelectTimeSlot when any slot is available,
 * otherwise emit the location id on showTimeSlotSuggestion; a newly added pickup location is handled the same way
 */
class TimeSlotNavigationViewModel @Inject constructor(private val timeSlotService: ITimeSlotNavigationViewModel, private val onlineCartRepository: IOnlineCartRepository) {

    /**
     * Holds the whole day list, not only the open slots, paired with its location id; only init
     * assigns it.
     */
    lateinit var showSelectTimeSlot: Observable<Pair<List<PickupLocationTimeslotResponse.TimeSlotResponse>, String>>
        private set
    lateinit var showTimeSlotSuggestion: Observable<String>
        private set

    /**
     * Calling this again replaces both streams with new ones built on the given view.
     */
    fun init(view: ITimeSlotNavigationViewController) {
        val locationUpdate = Observable.merge(
            getPickupLocationId().toObservable(),
            getDeliveryLocationId().toObservable(),
            view.newPickupLocation)

        // If getTimeSlots completes without a value, flatMapMaybe drops that id, and neither
        // stream emits for it.
        val timeSlots = locationUpdate
            .flatMapMaybe { pickUpLocationId ->
                timeSlotService.getTimeSlots(pickUpLocationId).map { Pair(it, pickUpLocationId) }
            }
            .map { (response, pickUpLocationId) ->
                if (response.isSuccessful) {
                    response.result.mapOfDay.forEach { timeSlot ->
                        timeSlot.slots.forEach { slot ->
                            if (slot.isAvailable) {
                                // Returns on the first open slot, so three days where only the
                                // last has one open slot still yield all three days.
                                return@map Pair(response.result.mapOfDay, pickUpLocationId)
                            }
                        }
                    }
                }
                return@map Pair(emptyList<PickupLocationTimeslotResponse.TimeSlotResponse>(), pickUpLocationId)
            }.share()

        // Each list stays paired with the location id it was requested for, whatever order the
        // responses arrive in.
        showSelectTimeSlot = timeSlots.filter { (timeSlotList, _) ->
            timeSlotList.isNotEmpty()
        }


        showTimeSlotSuggestion = timeSlots.filter { (timeSlotList, _) ->
            timeSlotList.isEmpty()
        }.map { (_, pickUpLocationId) ->
            pickUpLocationId
        }
    }

    /**
     * Skips blank ids, waits for the first cart that gives a non-blank pickup location id, then
     * completes after that one value.
     */
    private fun getPickupLocationId() = onlineCartRepository.cart()
        .map { cart ->
            cart.orders.asSequence()
                .filter { it.fulfillment.type == FulfillmentType.pickup }
                .filter { it.fulfillment.pickupBooking?.locationId != null }
                .map { it.fulfillment.pickupBooking!!.locationId!! }
                .firstOrNull() ?: ""
        }
        .filter { !it.isBlank() }
        .firstElement()

    /**
     * Works the same way as the pickup lookup, but reads courier orders and their fulfillment
     * location id.
     */
    private fun getDeliveryLocationId() = onlineCartRepository.cart()
        .map { cart ->
            cart.orders.asSequence()
                .filter { it.fulfillment.type == FulfillmentType.courier }
                .filter { it.fulfillment.courier?.fulfillmentLocationId != null }
                .map { it.fulfillment.courier?.fulfillmentLocationId!! }
                .firstOrNull() ?: ""
        }
        .filter { !it.isBlank() }
        .firstElement()
}
