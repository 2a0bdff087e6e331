package com.allelin.pcx.models.api

/**
 * Json model for OrderState: which orders of the cart an aggregation covers, the open ones or the
 * placed (live) ones. Lower-case constants match their wire values.
 */
enum class OrderState {
    open,
    live
}
