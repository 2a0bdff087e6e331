package com.allelin.pcxfulfillment.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class DeliveryRowChoiceTest {

    private val choose = ChooseFulfillmentViewModelInitInlinedCombineLatestDeliveryClosure()
    private val preferred = PreferredFulfillmentDetails(postalCode = "M4C 1B5")

    @Test
    fun serviceabilityStatePicksTheDeliveryRow() {
        val unavailable = choose.apply(ServiceabilityData(ServiceabilityState.Unavailable, "A1A 1A1"), preferred, true)
        assertTrue(unavailable is DeliveryUnavailableStateViewModel)
        assertEquals("A1A 1A1", (unavailable as DeliveryUnavailableStateViewModel).postalCode)

        val available = choose.apply(ServiceabilityData(ServiceabilityState.Available, "M5V 2T6", "1001"), preferred, false)
        assertEquals("1001", (available as DeliveryAvailableStateViewModel).storeId)

        assertTrue(choose.apply(ServiceabilityData(ServiceabilityState.Applied, "M5V 2T6", "1001"), preferred, false) is DeliveryAppliedStateViewModel)
    }

    @Test
    fun initialStateFallsBackToThePreferredPostalCodeOnlyWhenNoneWasChecked() {
        val fromPreference = choose.apply(ServiceabilityData(ServiceabilityState.Initial), preferred, false)
        assertEquals("M4C 1B5", (fromPreference as DeliveryPreferredStateViewModel).postalCode)

        val checked = choose.apply(ServiceabilityData(ServiceabilityState.Initial, "M5V 2T6"), preferred, false)
        assertEquals("M5V 2T6", (checked as DeliveryInitialStateViewModel).postalCode)

        assertTrue(choose.apply(ServiceabilityData(ServiceabilityState.Initial), PreferredFulfillmentDetails(), false) is DeliveryInitialStateViewModel)
    }

    @Test
    fun appliedDeliveryShowsItsTimeOnlyForARealWindow() {
        val start = Date(1_700_000_000_000)
        val end = Date(1_700_003_600_000)
        assertTrue(DeliveryAppliedStateViewModel("M5V 2T6", "1001", start, end).shouldShowPickupTime)
        assertFalse(DeliveryAppliedStateViewModel("M5V 2T6", "1001", start, start).shouldShowPickupTime)
        assertFalse(DeliveryAppliedStateViewModel("M5V 2T6", "1001", null, end).shouldShowPickupTime)
    }
}
