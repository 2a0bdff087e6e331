package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.Order
import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.util.getFormattedCardInfo
import io.reactivex.functions.BiFunction

class CheckoutViewModelInitInlinedWithLatestFromCardInfoClosure<T1 : Any, T2 : Any, R : Any>(val source: IPromoCodeDataSource) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val order = t2 as Order
        val customerPayment = t1 as ICustomerPaymentCardResponse
        // Prefers the card whose subscription id matches the order payment, then the primary card,
        // then formatting with no card.
        val cards = customerPayment.cards.filter { it.subscriptionId == order.payment }

        if (cards.isNotEmpty()) {
            return cards.first().getFormattedCardInfo((source as IContextSource).viewContext) as R
        } else {
            customerPayment.cards.let {
                if (it.any { it.primaryCardFlag == true }) {
                    return it.first { it.primaryCardFlag == true }.getFormattedCardInfo((source as IContextSource).viewContext) as R
                }
            }
        }

        // Reached when no card matches and none is flagged primary, including an empty card list.
        return (null as IPaymentCard?).getFormattedCardInfo((source as IContextSource).viewContext) as R
    }
}
