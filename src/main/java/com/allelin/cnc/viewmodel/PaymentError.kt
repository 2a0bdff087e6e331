/*
 * Sealed base of payment errors; every subclass supplies a title and message.
 */
package com.allelin.cnc.viewmodel

sealed class PaymentError(val title: String, val message: String)
