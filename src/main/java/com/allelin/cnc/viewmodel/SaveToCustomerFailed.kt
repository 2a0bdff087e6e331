/*
 * Payment error for a failed save to the customer, with a title and message.
 */
package com.allelin.cnc.viewmodel

class SaveToCustomerFailed(title: String, message: String) : PaymentError(title, message)
