package com.allelin.cart.models

import com.allelin.cart.optionals.Optional
import java.util.Date

/**
 * The time slot and place a cart is booked for.
 */
interface IBooking {
    val pickupStartDate: Date?

    val pickupEndDate: Date?

    val iPickUpLocation: Optional<IPickUpLocation>
}
