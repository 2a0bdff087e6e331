/*
 * Fetches pickup time slots for one location as a Maybe of a wrapped response.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.api.Response
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse

import io.reactivex.Maybe

interface ITimeSlotNavigationViewModel {
    fun getTimeSlots(locationId: String): Maybe<Response<PickupLocationTimeslotResponse>>
}
