package com.allelin.pcxfulfillment.adapter

interface FulfillmentPickupUserEventsListener {
    fun onLocationClicked()

    fun onTimeSlotClicked()

    fun onChoosePreferredStoreClicked()
}
