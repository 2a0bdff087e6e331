/*
 * Carrier service levels; valueOf only accepts these exact lowercase names, such as two_day.
 */
package com.allelin.discovery.repository

enum class ShippingCarrierOptionType {
    standard,
    expedited,
    two_day,
    one_day
}
