/*
 * Delivery section holding one entries list per group, a location, an optional name and an
 * estimate flag.
 */
package com.allelin.marketplacecartui.viewmodel

class DeliveryDetailsViewModel(
        val subViewModel: Array<DeliveryEntriesListViewModel>,
        val deliveryLocation: String?,
        val name: String? = null,
        val isEstimated: Boolean
)
