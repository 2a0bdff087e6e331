package com.allelin.onlinecart

/**
 * Checkout found no shipping address on the cart.
 */
class ShippingAddressNotFoundException : OnlineCartException()
