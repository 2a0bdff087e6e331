/*
 * Payment error for a declined bank payment, carrying a title and message.
 */
package com.allelin.cnc.viewmodel

class DeclinedByBank(title: String, message: String) : PaymentError(title, message)
