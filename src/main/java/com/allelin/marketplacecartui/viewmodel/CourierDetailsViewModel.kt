/*
 * Holds the courier section: an optional entries list plus delivery location and location name.
 */
package com.allelin.marketplacecartui.viewmodel

class CourierDetailsViewModel(
    val subViewModel: CourierEntriesListViewModel?,
    val deliveryLocation: String?,
    val locationName: String?
)
