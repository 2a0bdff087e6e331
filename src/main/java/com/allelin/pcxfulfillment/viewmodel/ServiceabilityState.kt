package com.allelin.pcxfulfillment.viewmodel

/**
 * Where the delivery row stands: no postal code checked yet, a postal code that can or cannot be
 * delivered to, or delivery already applied to the cart.
 */
enum class ServiceabilityState {
    Initial,
    Available,
    Unavailable,
    Applied
}
