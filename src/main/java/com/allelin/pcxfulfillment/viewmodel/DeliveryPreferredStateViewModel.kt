/*
 * Fulfillment item for the preferred delivery state, carrying a required postal code.
 */
package com.allelin.pcxfulfillment.viewmodel

class DeliveryPreferredStateViewModel(val postalCode: String): FulfillmentItemViewModel()
