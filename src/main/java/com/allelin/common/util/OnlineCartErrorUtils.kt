/*
 * Turns online-cart errors into one user-facing message, and only a lone payment-authorization
 * failure gets its own text. An empty list, or two or more errors, falls back to the generic cart
 * error.
 */
package com.allelin.common.util

import android.content.Context
import com.allelin.cnc.R
import com.allelin.onlinecart.OnlineCartError
import com.allelin.onlinecart.OnlineCartErrorCode

object OnlineCartErrorUtils {
    fun getLocalizedErrorMessage(context: Context, errors: List<OnlineCartError>): String {
        return if (errors.count() == 1) {
            val error = errors.first()

            getLocalizedErrorMessage(context, error)
        } else {
            context.getString(R.string.place_order_error_cart)
        }
    }

    private fun getLocalizedErrorMessage(context: Context, error: OnlineCartError): String {
        // Any other code on a single error also gets the generic cart message.
        return if (error.code == OnlineCartErrorCode.PaymentAuthorizationFailed) {
            context.getString(R.string.checkout_preautorization_error_message)
        } else {
            context.getString(R.string.place_order_error_cart)
        }
    }
}
