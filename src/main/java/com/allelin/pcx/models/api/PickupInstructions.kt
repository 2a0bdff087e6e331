/*
 * Holds pickup preferences as nullable fields, so any may be absent.
 */
package com.allelin.pcx.models.api

data class PickupInstructions(
    val bringOwnBags: Boolean?,
    val comment: String?,
    val allowItemOnTopOrBottomShelf: Boolean?
)
