package com.allelin.onlinecart

/**
 * The delivery slot chosen has no room left for the cart.
 */
class DeliveryCapacityExceeded : OnlineCartException()
