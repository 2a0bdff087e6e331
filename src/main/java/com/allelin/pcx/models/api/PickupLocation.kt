/*
 * Describes a pickup location; id and name are required, others nullable.
 */
package com.allelin.pcx.models.api

data class PickupLocation(
    val id: String,
    val name: String,
    val baggingOptions: List<BaggingOptions>?,
    val orderContactNumber: String?
)
