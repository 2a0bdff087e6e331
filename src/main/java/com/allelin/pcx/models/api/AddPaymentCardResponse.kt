/*
 * Holds the add-card response as a data class implementing IAddPaymentCardResponse; all three
 * properties are non-null.
 */
package com.allelin.pcx.models.api

import com.allelin.paymentservice.interfaces.IAddPaymentCardResponse

data class AddPaymentCardResponse(
    override val cardAboutToExpireNotification: String,
    override val savedCards: List<PaymentCard>,
    override val preferEigenPlatform: Boolean
) : IAddPaymentCardResponse
