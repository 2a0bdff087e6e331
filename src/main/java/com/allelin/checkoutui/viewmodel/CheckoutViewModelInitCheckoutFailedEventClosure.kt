package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.confirmation.CheckoutFailedEvent
import com.allelin.onlinecart.OnlineCartError
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OrderPlaced
import io.reactivex.functions.Function

/**
 * Builds one failure event from the errors on the skipped orders.
 */
internal object CheckoutViewModelInitCheckoutFailedEventClosure : Function<List<OrderPlaced>, CheckoutFailedEvent> {
    override fun apply(orders: List<OrderPlaced>): CheckoutFailedEvent {
        // Equal errors are merged by distinct(), so two orders failing alike give one entry.
        val errMessages = orders.filter { it.error != null }.map { it.error!! }

        return if (errMessages.isEmpty())
            // With no order errors, a single Unhandled error still gives the event something to
            // show.
            CheckoutFailedEvent(listOf(OnlineCartError(OnlineCartErrorCode.Unhandled, "", null, null, "")))
        else
            CheckoutFailedEvent(errMessages.distinct())
    }
}
