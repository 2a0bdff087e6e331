/*
 * A Predicate that passes a card list only when it holds at least one card.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.paymentservice.interfaces.IPaymentCard
import io.reactivex.functions.Predicate

internal object HasPaymentCards : Predicate<List<IPaymentCard>> {
    override fun test(it: List<IPaymentCard>): Boolean {
        return it.isNotEmpty()
    }
}
