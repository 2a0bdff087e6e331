/*
 * Lists five promotion categories as enum constants.
 */
package com.allelin.pcx.models.api

enum class PromoType {
    TEXT,
    LOYALTY,
    LIMIT,
    SALE,
    MULTI
}
