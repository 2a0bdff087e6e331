/*
 * A SyncCartEntry subtype with a required quantity and fulfillment method, and a nullable
 * substitution flag and comment.
 */
package com.allelin.pcx.models.api

data class UpdateSyncCartEntry(
    val quantity: Int,
    val fulfillmentMethod: FulfillmentMethod,
    val substitutionAllowed: Boolean?,
    val substitutionComment: String?
) : SyncCartEntry()
