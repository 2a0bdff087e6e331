package com.allelin.paymentservice.interfaces

/**
 * Payment processor that keeps a customer's cards.
 */
enum class PaymentPlatform {
    eigen,
    global
}
