/*
 * Identifies a pickup location by id and banner, both non-null.
 */
package com.allelin.pcxfulfillmentcore.repository.model

data class FulfillmentPickupLocation(val id: String, val banner: String)
