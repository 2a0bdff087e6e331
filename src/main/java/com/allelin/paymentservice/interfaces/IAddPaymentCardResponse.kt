package com.allelin.paymentservice.interfaces

/**
 * The saved cards after a card was added or updated.
 */
interface IAddPaymentCardResponse {
    val cardAboutToExpireNotification: String
    val savedCards: List<IPaymentCard>
    val preferEigenPlatform: Boolean
}
