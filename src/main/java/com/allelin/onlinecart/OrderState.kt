package com.allelin.onlinecart

/**
 * Which orders of the cart an aggregation covers: the ones still open, or the ones already placed.
 */
enum class OrderState {
    open,
    live
}
