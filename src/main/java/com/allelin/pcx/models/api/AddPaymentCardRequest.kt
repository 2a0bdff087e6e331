/*
 * Holds the fields of a payment-card request in a data class that implements IPaymentCardRequest.
 * Every property is nullable, so any field may be left unset, and equality, hashing and copy
 * follow the data-class rules over all thirteen properties.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.IBillingAddress
import com.allelin.paymentservice.interfaces.IPaymentCardRequest
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.interfaces.WalletType

data class AddPaymentCardRequest(
        override val address: IBillingAddress?,
        override val cardHolderName: String?,
        override val primaryCard: Boolean?,
        override val stateUS: String?,
        override val subscriptionId: String?,
        override val walletType: WalletType?,
        override val zipCodeUS: String?,
        override val binNumber: String?,
        override val platform: PaymentPlatform?,
        override val cardNumber: String?,
        override val expiryMonth: String?,
        override val expiryYear: String?,
        override val cardType: CardType?
) : IPaymentCardRequest {
    /**
     * The companion object is empty, but companion extensions can still be declared on it.
     */
    companion object
}
