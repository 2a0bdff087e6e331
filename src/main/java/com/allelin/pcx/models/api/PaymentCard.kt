/*
 * Carries one stored payment card's details in a data class implementing IPaymentCard, so code
 * written against that interface can read it.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.CardType
import com.allelin.paymentservice.interfaces.IPaymentCard
import com.allelin.paymentservice.interfaces.PaymentPlatform
import com.allelin.paymentservice.interfaces.WalletType

/**
 * Only primaryCardFlag is var, so only it can change after construction; binNumber and
 * primaryCardFlag may be null.
 */
data class PaymentCard(
    override val subscriptionId: String,
    override val cardNumber: String,
    override val binNumber: String?,
    override val cardType: CardType,
    override val walletType: WalletType,
    override val expiryMonth: String,
    override val expiryYear: String,
    override val accountHolderName: String,
    override val platform: PaymentPlatform,
    override var primaryCardFlag: Boolean?,
    override val validFlag: String,
    override val cardExpired: Boolean,
    override val address: BillingAddress
) : IPaymentCard
