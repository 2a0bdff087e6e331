/*
 * Pairs a required store id with an order id that may be null.
 */
package com.allelin.checkoutui.viewmodel

data class FeedbackValue (
    val orderId: String?,
    val storeId: String
)
