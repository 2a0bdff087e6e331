/*
 * Models the cart's error state as a closed set: no error, or an error holding a string resource,
 * with the minimum-value case also carrying a display value.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

sealed class CartError {
    object None : CartError()
    data class MinCartValueError(
        val resource: StringResourceAccessor,
        val value: String) : CartError()
    data class DeliveryLimitExceededError(
        val resource: StringResourceAccessor,
    ) : CartError()
}
