/*
 * Holds pickup preferences for bags, shelf placement and a free-text comment, each of which may be
 * null.
 */
package com.allelin.onlinecart

data class PickupInstructions(
    val bringOwnBags: Boolean?,
    val comment: String?,
    val allowItemOnTopOrBottomShelf: Boolean?
)
