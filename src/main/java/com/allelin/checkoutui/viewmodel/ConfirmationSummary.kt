/*
 * Groups the feedback identifiers, failed-item text and a nullable list of online cart errors into
 * one value.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.onlinecart.OnlineCartError

data class ConfirmationSummary(
    val feedbackValue: FeedbackValue,
    val failedItemsInfo: String,
    val errors: List<OnlineCartError>?
)
