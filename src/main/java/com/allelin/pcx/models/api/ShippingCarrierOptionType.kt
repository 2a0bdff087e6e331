/*
 * Lists four shipping speeds, and the constants keep their lowercase and underscore spellings, so
 * name and valueOf use exactly those strings.
 */
package com.allelin.pcx.models.api

enum class ShippingCarrierOptionType {
    standard,
    expedited,
    two_day,
    one_day,
}
