/*
 * Picks the card whose primaryCardFlag is true, otherwise the first card.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.paymentservice.interfaces.IPaymentCard
import io.reactivex.functions.Function

internal object PrimaryPaymentCard : Function<List<IPaymentCard>, IPaymentCard> {
    override fun apply(it: List<IPaymentCard>): IPaymentCard {
        // A null flag counts as not primary, and an empty list makes it[0] throw.
        return it.firstOrNull {
            it.primaryCardFlag == true
        } ?: it[0]
    }
}
