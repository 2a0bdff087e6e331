package com.allelin.pcxfulfillment.adapter

interface FulfillmentDeliveryUserEventsListener {
    fun onChangePostalCodeClicked()

    fun onContinueDeliveryClicked()
}
