/*
 * Turns a cart status into the lowercase string sent to analytics, with the three known statuses
 * mapped through their enum entries.
 */
package com.allelin.onlinecart.analytics

import com.allelin.cart.CartStatus

internal enum class CartStatusAnalyticsKey {
    Opened,
    Closed,
    Submitted,
    ;
    val value: String
        get() {
            return name.lowercase()
        }

    companion object {
        /**
         * Any status without a matching entry falls back to its own toString text, lowercased.
         */
        fun getStatus(cartStatus: CartStatus): String {
            return when (cartStatus) {
                CartStatus.OPEN -> Opened.value
                CartStatus.CLOSED -> Closed.value
                CartStatus.SUBMITTED -> Submitted.value
                else -> cartStatus.toString().lowercase()
            }
        }
    }
}
