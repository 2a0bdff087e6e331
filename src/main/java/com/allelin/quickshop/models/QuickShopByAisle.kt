/*
 * Pairs an Aisle with an integer aisleSize.
 */
package com.allelin.quickshop.models

data class QuickShopByAisle(
    val aisleSize: Int,
    val aisle: Aisle
)
