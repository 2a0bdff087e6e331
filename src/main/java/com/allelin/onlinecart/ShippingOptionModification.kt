package com.allelin.onlinecart

/**
 * Represents a class that modifies the shipping option of an order.
 */
data class ShippingOptionModification(val shippingOption: ShippingCarrierOptionType, val internalOrderId: String)
