/*
 * Holds one sync error's code and message, with a field name that may be null.
 */
package com.allelin.onlinecart

data class SyncError(
    val code: String,
    val message: String,
    val fieldName: String?,
)
