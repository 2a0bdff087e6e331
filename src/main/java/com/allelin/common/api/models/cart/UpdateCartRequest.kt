/*
 * Combines a cart shopping mode with a booking request; both are required.
 */
package com.allelin.common.api.models.cart

import com.allelin.cart.ICart
import com.allelin.common.api.models.booking.BookingRequest

data class UpdateCartRequest(private val shoppingMode: ICart.ShoppingMode, private val bookingRequest: BookingRequest)
