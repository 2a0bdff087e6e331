package com.allelin.pcx.models.api

/**
 * Json model for FulfillmentPickupLocation
 *
 * @param id string; unique code for the store
 * @param banner string; banner code
 */
data class FulfillmentPickupLocation(val id: String, val banner: String)
