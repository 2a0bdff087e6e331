/*
 * Fulfillment item for unavailable delivery, holding the postal code and a caller-supplied boolean
 * flag.
 */
package com.allelin.pcxfulfillment.viewmodel

class DeliveryUnavailableStateViewModel(val postalCode: String, val instacartEnabled: Boolean): FulfillmentItemViewModel()
