/*
 * Finds the card whose subscription id equals a payment string, searching the card list captured
 * at construction.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.pcxcore.Optional
import io.reactivex.functions.Function

internal class OpenOrderConfirmationViewModelPaymentCardMatchingCardClosure(private val cards: List<IPaymentCard>) :
    Function<String, Optional<IPaymentCard>> {

  /**
   * The first match wins when ids repeat; no match yields Optional.None rather than null.
   */
  override fun apply(payment: String): Optional<IPaymentCard> =
      cards.firstOrNull { it.subscriptionId == payment }?.let { Optional.Some(it) } ?: Optional.None

}
