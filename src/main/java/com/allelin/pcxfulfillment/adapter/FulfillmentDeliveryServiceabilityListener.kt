package com.allelin.pcxfulfillment.adapter

interface FulfillmentDeliveryServiceabilityListener {
    fun onPostalCodeSubmission(postalCode: String)
}
