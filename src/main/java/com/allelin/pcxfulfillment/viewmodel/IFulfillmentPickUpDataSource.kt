/*
 * Contract exposing pickup-side user events as RxJava streams: a preferred-store continue with an
 * optional value, location clicks as Unit, and time slot clicks carrying a FulfillmentType.
 */
package com.allelin.pcxfulfillment.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.Optional

import io.reactivex.Observable

import kotlin.Unit

interface IFulfillmentPickUpDataSource {
    /**
     * Continue clicked observable for the preferred store
     */
    val getContinuePreferredStoreClicked: Observable<Optional<String>>
    val getLocationClicked: Observable<Unit>
    val getTimeSlotClicked: Observable<FulfillmentType>
}
