package com.allelin.paymentservice.interfaces

/**
 * The customer's saved cards on the platform they use.
 */
interface ICustomerPaymentCardResponse {
    val platform: PaymentPlatform
    val cards: List<IPaymentCard>
    val cardAboutToExpireNotification: String
    val showMigrationMessage: Boolean
}
