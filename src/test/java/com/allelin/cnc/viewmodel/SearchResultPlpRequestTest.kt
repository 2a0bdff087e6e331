package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.Filter
import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.Sort
import com.allelin.pcx.models.api.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchResultPlpRequestTest {

    @Test
    fun sortKeysBecomeSearchSorts() {
        assertEquals(Sort(title = "asc"), buildSort("title-asc"))
        assertEquals(Sort(price = "asc"), buildSort("price-asc"))
        assertEquals(Sort(price = "desc"), buildSort("price-desc"))
        assertNull(buildSort("relevance"))
        assertNull(buildSort(null))
    }

    @Test
    fun onlySelectedValuesWithCodesBecomeFilters() {
        val filter = getFilter(listOf(
            FilterGroups("promotions", "Deals", true, listOf(
                Value("multi-buy", "Multi-buy", 3, false, selected = true),
                Value("price-drop", "Price drop", 2, false))),
            FilterGroups("productBrand", "Brand", true, listOf(
                Value("acme", "Acme", 5, false, selected = true),
                Value(null, "No code", 1, false, selected = true))),
            FilterGroups("category", "Category", true, listOf(
                Value("dairy", "Dairy", 4, false)))))

        assertEquals(Filter(null, true, listOf("multi-buy"), null, null, listOf("acme"), null), filter)
    }

    @Test
    fun noSelectionGivesNoCriteria() {
        val filter = getFilter(listOf(
            FilterGroups("weeklyFlyer", "Flyer", false, listOf(Value("this-week", "This week", 9, false)))))

        assertEquals(Filter(null, false, null, null, null, null, null), filter)
    }
}
