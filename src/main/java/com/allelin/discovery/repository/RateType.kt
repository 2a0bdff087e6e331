package com.allelin.discovery.repository

/**
 * Whether a seller's shipping costs one fixed rate or varies with the order.
 */
enum class RateType {
    fixed,
    variable
}
