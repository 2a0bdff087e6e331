package com.allelin.cart.models

/**
 * The store a booking is picked up at.
 */
interface IPickUpLocation {
    val name: String
}
