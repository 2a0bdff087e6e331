package com.allelin.paymentservice.interfaces

/**
 * Chooses the saved card that pays for the cart.
 */
interface IUpdatePaymentRequest {
    val subscriptionId: String?
}
