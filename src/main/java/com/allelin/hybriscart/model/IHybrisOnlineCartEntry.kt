package com.allelin.hybriscart.model

import com.allelin.cart.ICartEntry

/**
 * Interface that describes the data for a product in cart
 */
interface IHybrisOnlineCartEntry : ICartEntry
