package com.allelin.pcxfulfillment.viewmodel

import com.allelin.pcxfulfillmentcore.repository.model.FulfillmentPickupLocation
import com.allelin.pcxfulfillmentcore.repository.model.ServiceabilityResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceabilityCheckTest {

    private val check = ChooseFulfillmentViewModelInitInlinedWithLatestFromServiceabilityClosure()

    @Test
    fun deliveryIsAvailableOnlyFromAStoreOfTheCurrentBanner() {
        assertEquals(ServiceabilityData(ServiceabilityState.Available, "M5V 2T6", "1001"),
            check.apply(ServiceabilityResponse(FulfillmentPickupLocation("1001", "ShopFour")), "M5V 2T6", "shopfour"))
        assertEquals(ServiceabilityData(ServiceabilityState.Unavailable, "M5V 2T6"),
            check.apply(ServiceabilityResponse(FulfillmentPickupLocation("1001", "OtherBanner")), "M5V 2T6", "shopfour"))
        assertEquals(ServiceabilityData(ServiceabilityState.Unavailable, "M5V 2T6"),
            check.apply(ServiceabilityResponse(null), "M5V 2T6", "shopfour"))
    }
}
