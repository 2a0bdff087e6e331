/*
 * Lists the three kinds that a QuickShop response can be tagged with.
 */
package com.allelin.quickshop.models

enum class QuickShopType {
    REGULAR,
    OCCASIONAL,
    AISLE
}
