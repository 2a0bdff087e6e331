/*
 * Splits the cart repository's error stream into typed streams. Locker and delivery capacity
 * errors pass straight through. Dropped-item errors feed two outputs: a display-name lookup
 * against the latest cart orders, and an analytics event.
 */
package com.allelin.cnc

import com.allelin.analytics.Analytics
import com.allelin.onlinecart.DeliveryCapacityExceeded
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.ItemDroppedFromCartException
import com.allelin.onlinecart.LockerCapacityExceeded
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

/**
 * Nothing is filtered, looked up or tracked until a caller subscribes to one of the public
 * streams.
 */
class OnlineCartErrorHandler(
    onlineCartRepository: IOnlineCartRepository,
    analyticsController: PcxAnalyticsController
) {
    /**
     * The cast cannot fail, because the filter before it lets only this type through; the same
     * pattern holds for the other two streams.
     */
    val lockerCapacityExceededException: Observable<LockerCapacityExceeded> = onlineCartRepository.errors
        .filter { it is LockerCapacityExceeded }
        .map { it as LockerCapacityExceeded }
        .share()

    val deliveryCapacityExceededException: Observable<DeliveryCapacityExceeded> = onlineCartRepository.errors
        .filter { it is DeliveryCapacityExceeded }
        .map { it as DeliveryCapacityExceeded }
        .share()

    /**
     * share() lets both dropped-item streams below run off one subscription to the errors;
     * withLatestFrom skips any drop that arrives before the cart has emitted.
     */
    private val itemDroppedException: Observable<ItemDroppedFromCartException> = onlineCartRepository.errors
            .filter { it is ItemDroppedFromCartException }
            .map { it as ItemDroppedFromCartException }
            .share()

    // Looks up the dropped item's offer in the latest cart orders and emits its display name
    val itemDroppedFromCart: Observable<String> = itemDroppedException.map { it.message }.withLatestFrom(onlineCartRepository.cart().map { c -> c.orders },
            { itemId, orders -> orders.flatMap { it.entries }.map { it.offer }.first { (it is GroceryOffer && it.id == itemId) || (it is MarketplaceOffer && it.offer.offerId == itemId) } }).map {
        // Yields an empty name when a grocery offer has no product or the offer is of another
        // type.
        when(it) {
            is GroceryOffer -> it.product?.name ?: ""
            is MarketplaceOffer -> it.title
            else -> ""
        }
    }

    /**
     * Destructuring skips the first component and takes the second and third as error code and
     * message.
     */
    val itemDroppedFromCartAnalytics: Observable<Unit> = itemDroppedException.map { (_, errorCode, errorMessage) ->
        hashMapOf<IAnalyticsKey, Any?>(Analytics.TempKey.ERROR_CODE to errorCode, Analytics.TempKey.ERROR_MESSAGE to errorMessage).let {
            // Tracking runs on the computation scheduler, and each event is then mapped to Unit.
            PcxAnalyticsComponent.UserEvent(
                Analytics.Action.API_ERROR,
                it,
                null
            )
        }
    }
        .observeOn(Schedulers.computation())
        .doOnNext { analyticsController.track(it) }
        .map {  }
}
