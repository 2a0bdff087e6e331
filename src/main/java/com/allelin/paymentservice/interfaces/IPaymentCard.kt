package com.allelin.paymentservice.interfaces

/**
 * A saved card; cardNumber holds only its last digits, expiry month and year are two-digit text.
 */
interface IPaymentCard {
    val subscriptionId: String
    val cardNumber: String
    val binNumber: String?
    val cardType: CardType
    val walletType: WalletType
    val expiryMonth: String
    val expiryYear: String
    val accountHolderName: String
    val platform: PaymentPlatform
    var primaryCardFlag: Boolean?
    val validFlag: String
    val cardExpired: Boolean
    val address: IBillingAddress
}
