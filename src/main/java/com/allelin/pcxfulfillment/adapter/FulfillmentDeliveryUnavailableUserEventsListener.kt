package com.allelin.pcxfulfillment.adapter

interface FulfillmentDeliveryUnavailableUserEventsListener {
    fun onContinueDeliveryClicked()

    fun onPostalCodeSubmission(postalCode: String)
}
