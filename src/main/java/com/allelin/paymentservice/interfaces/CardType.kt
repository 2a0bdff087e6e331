package com.allelin.paymentservice.interfaces

/**
 * Card brand; names match the payment platforms' values.
 */
enum class CardType {
    visa,
    master,
    mastercard,
    amex,
    unknown
}
