/*
 * Pairs an optional pickup entries list with an optional pickup location string.
 */
package com.allelin.marketplacecartui.viewmodel

class PickupDetailsViewModel(
    val subViewModel: PickupEntriesListViewModel?,
    val pickupLocation: String?
) {

    fun addPickupLocation(id: String) { }

    fun changePickupLocation(id: String) { }

}
