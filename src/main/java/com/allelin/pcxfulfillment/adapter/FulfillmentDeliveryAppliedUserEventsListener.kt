package com.allelin.pcxfulfillment.adapter

interface FulfillmentDeliveryAppliedUserEventsListener {
    fun onPostalCodeClicked()

    fun onTimeSlotClicked()
}
