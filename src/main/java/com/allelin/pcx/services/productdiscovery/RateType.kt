package com.allelin.pcx.services.productdiscovery

/**
 * Json model for a seller's rate type: one fixed shipping rate, or a rate that varies with the
 * order.
 */
enum class RateType {
    fixed,
    variable
}
