/*
 * Holds one pickup location as immutable data; only id is required, and every other field,
 * including the nested address, coordinates and bagging options, may be null.
 */
package com.allelin.onlinecart

data class PickupLocation(
        val id: String,
        val name: String?,
        val orderContactNumber: String?,
        val locationType: String?,
        val pickupType: String?,
        val storeId: String?,
        val visible: Boolean?,
        val isShoppable: Boolean?,
        val geoPoint: GeoPoint?,
        val address: Address?,
        val orderNotificationTimeRestriction: OrderNotificationTimeRestriction?,
        val baggingOptions: List<BaggingOption>?
)
