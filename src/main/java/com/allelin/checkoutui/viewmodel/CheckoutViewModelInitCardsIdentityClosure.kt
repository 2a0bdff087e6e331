package com.allelin.checkoutui.viewmodel

import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import io.reactivex.functions.Function

/**
 * Identity mapping that returns the card response unchanged.
 */
internal object CheckoutViewModelInitCardsIdentityClosure : Function<ICustomerPaymentCardResponse, ICustomerPaymentCardResponse> {
    override fun apply(response: ICustomerPaymentCardResponse): ICustomerPaymentCardResponse {
        return response
    }
}
