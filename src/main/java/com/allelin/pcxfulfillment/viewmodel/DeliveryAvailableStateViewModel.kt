/*
 * Fulfillment item holding the postal code and store id for available delivery.
 */
package com.allelin.pcxfulfillment.viewmodel

class DeliveryAvailableStateViewModel(
    val postalCode: String,
    val storeId: String
): FulfillmentItemViewModel()
