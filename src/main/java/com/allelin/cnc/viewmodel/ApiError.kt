/*
 * API error with a title and message, typed as a PaymentError.
 */
package com.allelin.cnc.viewmodel

class ApiError(title: String, message: String) : PaymentError(title, message)
