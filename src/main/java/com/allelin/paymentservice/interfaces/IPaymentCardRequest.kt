package com.allelin.paymentservice.interfaces

/**
 * A card to add, or the new details of a saved one.
 */
interface IPaymentCardRequest {
    val address: IBillingAddress?
    val cardHolderName: String?
    val primaryCard: Boolean?
    val stateUS: String?
    val subscriptionId: String?
    val walletType: WalletType?
    val zipCodeUS: String?
    val binNumber: String?
    val platform: PaymentPlatform?
    val cardNumber: String?
    val expiryMonth: String?
    val expiryYear: String?
    val cardType: CardType?
}
