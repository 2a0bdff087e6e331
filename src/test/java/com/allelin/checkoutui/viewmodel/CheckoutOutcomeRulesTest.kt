package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.OnlineCartError
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OrderPlaced
import com.allelin.pcxcore.analytics.components.PcxPCOCheckoutKey
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutOutcomeRulesTest {

    @Test
    fun failedCheckoutReportsEachSkippedErrorOnceOrUnhandled() {
        val stock = OnlineCartError(null, "out of stock", null, null, null)
        val skipped = listOf(
            OrderPlaced(null, "a", FulfillmentType.pickup, stock),
            OrderPlaced(null, "b", FulfillmentType.delivery, stock),
            OrderPlaced(null, "c", FulfillmentType.courier, null)
        )
        assertEquals(listOf(stock), CheckoutViewModelInitCheckoutFailedEventClosure.apply(skipped).errors)
        assertEquals(OnlineCartErrorCode.Unhandled,
            CheckoutViewModelInitCheckoutFailedEventClosure.apply(skipped.takeLast(1)).errors.single().code)
    }

    @Test
    fun pcoRedemptionIsReportedShownOnlyToEnrolledUsersWithRedemptionAvailable() {
        fun status(redemption: PCORedemption) = Observable.just(redemption)
            .map(CheckoutViewModelInitUserInPCOClosure)
            .publish { enrolled ->
                Observable.merge(
                    enrolled.filter(CheckoutViewModelInitPcoRedemptionDisplayedEventFilterClosure)
                        .map(CheckoutViewModelInitPcoRedemptionDisplayedEventPropertyClosure),
                    enrolled.filter(CheckoutViewModelInitPcoRedemptionNotDisplayedEventFilterClosure)
                        .map(CheckoutViewModelInitPcoRedemptionNotDisplayedEventPropertyClosure)
                )
            }
            .map { it.value }
            .toList().blockingGet()

        assertEquals(listOf(PcxPCOCheckoutKey.Displayed.value), status(PCORedemption(true, emptyList(), true, "", 20000)))
        assertEquals(listOf(PcxPCOCheckoutKey.Hidden.value), status(PCORedemption(true, emptyList(), false, "", 20000)))
        assertEquals(listOf(PcxPCOCheckoutKey.Hidden.value), status(PCORedemption(false, emptyList(), true, "", 20000)))
    }
}
