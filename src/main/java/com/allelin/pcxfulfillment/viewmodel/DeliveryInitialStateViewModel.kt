/*
 * Fulfillment item for the initial delivery state; the postal code may be null.
 */
package com.allelin.pcxfulfillment.viewmodel

class DeliveryInitialStateViewModel(val postalCode: String? = null): FulfillmentItemViewModel()
