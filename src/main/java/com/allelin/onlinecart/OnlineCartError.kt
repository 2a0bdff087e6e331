/*
 * Describes one online cart error, where only the message is required and the code and other
 * details may be null.
 */
package com.allelin.onlinecart

data class OnlineCartError(
        val code: OnlineCartErrorCode?,
        val message: String,
        val typeName: String?,
        val fieldName: String?,
        val timestamp: String?
) {
    companion object {}
}
