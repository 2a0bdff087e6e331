/*
 * Pairs the returned cart with a list of sync errors, which may be null.
 */
package com.allelin.onlinecart

data class SyncResponse(
    val cart: IOnlineCart,
    val errors: List<SyncError>?,
)
