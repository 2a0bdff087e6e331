/*
 * An RxJava Function that unwraps an ICustomerPaymentCardResponse to its cards list, whose type
 * matches the input of HasPaymentCards and PrimaryPaymentCard.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import com.allelin.paymentservice.interfaces.IPaymentCard
import io.reactivex.functions.Function

internal object PaymentCardsOf : Function<ICustomerPaymentCardResponse, List<IPaymentCard>> {
    override fun apply(it: ICustomerPaymentCardResponse): List<IPaymentCard> {
        return it.cards
    }
}
