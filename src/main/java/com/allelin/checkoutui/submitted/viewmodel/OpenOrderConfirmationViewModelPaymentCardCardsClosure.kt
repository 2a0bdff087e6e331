/*
 * Extracts the list of payment cards from a customer payment card response so a later step can
 * search it by subscription id.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import com.allelin.paymentservice.interfaces.IPaymentCard
import io.reactivex.functions.Function

internal object OpenOrderConfirmationViewModelPaymentCardCardsClosure :
    Function<ICustomerPaymentCardResponse, List<IPaymentCard>> {

  override fun apply(response: ICustomerPaymentCardResponse): List<IPaymentCard> =
      response.cards

}
