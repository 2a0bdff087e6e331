package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.Order
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.allelin.paymentservice.interfaces.IPaymentCard

internal class CheckoutViewModelInitDefaultCardIdClosure(private val defaultCard: Observable<IPaymentCard>) :
    Function<Order, Observable<String>> {
    override fun apply(it: Order): Observable<String> {
        // The order itself is ignored; each order maps to the default card's subscriptionId
        // stream.
        return defaultCard.map { it.subscriptionId }
    }
}
