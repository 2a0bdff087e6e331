package com.allelin.cnc.viewmodel

/**
 * Always passes null as the third PaymentError argument; only the title and message vary.
 */
class VerificationFailed(
    title: String, message: String
) : PaymentError(title, message, null)
