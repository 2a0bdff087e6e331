/*
 * Turns cart statuses into lowercase analytics strings through getStatus.
 */
package com.allelin.checkoutui.analytics

import com.allelin.cart.CartStatus
import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class CartStatusAnalyticsKey: IAnalyticsKey {
    Opened,
    Closed,
    Submitted;

    /**
     * The lowercase enum name, for example Submitted gives "submitted".
     */
    override val value: String
        get() {
            return name.lowercase()
        }
    companion object {
        /**
         * OPEN, CLOSED and SUBMITTED map to their entries, so CartStatus.OPEN gives "opened". Any
         * other status falls back to its own toString(), lowercased.
         */
        fun getStatus(cartStatus: CartStatus) : String{
            return when (cartStatus) {
                CartStatus.OPEN -> {
                    Opened.value
                }
                CartStatus.CLOSED -> {
                    Closed.value
                }
                CartStatus.SUBMITTED -> {
                    Submitted.value
                }
                else -> {
                    cartStatus.toString().lowercase()
                }
            }
        }
    }
}
