package com.allelin.cnc.feature.timeslot

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeslotSuggestionAnalyticKeysTest {

    @Test
    fun keysWithoutOwnValueReportTheirLowercasedName() {
        assertEquals("storeid", TimeslotSuggestionAnalyticKeys.StoreID.value)
        assertEquals("timeslot", TimeslotSuggestionAnalyticKeys.Timeslot.value)
        assertEquals("storeRanking", TimeslotSuggestionAnalyticKeys.StoreRanking.value)
    }
}
