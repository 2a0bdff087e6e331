/*
 * Gives a customer's payment cards on one platform, with card-expiry notice text and a
 * migration-message flag, through the ICustomerPaymentCardResponse interface.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.ICustomerPaymentCardResponse
import com.allelin.paymentservice.interfaces.PaymentPlatform

data class CustomerPaymentCardResponse(
    override val platform: PaymentPlatform,
    override val cards: List<PaymentCard>,
    override val cardAboutToExpireNotification: String,
    override val showMigrationMessage: Boolean
) : ICustomerPaymentCardResponse
