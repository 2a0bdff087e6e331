package com.allelin.checkoutui.viewmodel

import com.allelin.cart.CartStatus
import com.allelin.onlinecart.DeliveryLocation
import com.allelin.onlinecart.Fulfillment
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderTotals
import com.allelin.onlinecart.ShippingAddress
import com.allelin.onlinecart.TestCart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class CheckoutSummaryRulesTest {

    private fun order(type: FulfillmentType, payment: String? = "card", delivery: DeliveryLocation? = null) = Order(
        "i-$type", "o-$type", emptyList(), Fulfillment(type, delivery = delivery), emptyList(), "vendor", null,
        emptyList(), CartStatus.OPEN,
        OrderTotals(BigDecimal("40"), BigDecimal("2"), BigDecimal("30"), BigDecimal.ZERO,
            BigDecimal("9.99"), BigDecimal("2.99"), BigDecimal("4.99")),
        payment
    )

    @Test
    fun summaryFeeIsTheOneOfTheOrdersFulfillment() {
        assertEquals(BigDecimal("2.99"), order(FulfillmentType.pickup).toOrderItemModel().fulfillmentFee)
        assertEquals(BigDecimal("4.99"), order(FulfillmentType.courier).toOrderItemModel().fulfillmentFee)
        assertEquals(BigDecimal("9.99"), order(FulfillmentType.delivery).toOrderItemModel().fulfillmentFee)
    }

    @Test
    fun placingAnOrderNeedsPaymentOnEveryOrderAndAnAddressForDelivery() {
        val address = ShippingAddress("Ann", "Lee", "CA", "Toronto", "M5V 2T6", "ON", "1 King St", null, null)
        val ready = TestCart(listOf(order(FulfillmentType.pickup),
            order(FulfillmentType.delivery, delivery = DeliveryLocation(address, null, null, null))))
        assertFalse(PaymentInfoRequired.apply(ready))
        assertFalse(CheckoutViewModelInitShippingAddressRequiredClosure.apply(ready))

        val unpaid = TestCart(listOf(order(FulfillmentType.pickup), order(FulfillmentType.courier, payment = null)))
        assertTrue(PaymentInfoRequired.apply(unpaid))
        val noAddress = TestCart(listOf(order(FulfillmentType.delivery, delivery = DeliveryLocation(null, null, null, null))))
        assertTrue(CheckoutViewModelInitShippingAddressRequiredClosure.apply(noAddress))
    }
}
