package com.allelin.cnc.viewmodel

/**
 * Payment failure raised when the card could not be verified.
 */
class VerificationFailed(
    title: String, message: String
) : PaymentError(title, message)
