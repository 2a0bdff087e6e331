/*
 * Carries one cart entry for a sync: its id, quantity, fulfillment type, and optional substitution
 * settings that default to null.
 */
package com.allelin.onlinecart

data class SyncEntryRequest(
    val id: String,
    val quantity: Int,
    val fulfillmentType: FulfillmentType,
    val substitutionAllowed: Boolean? = null,
    val substitutionComment: String? = null,
)
