/*
 * Pairs a term with a SortDirection; ProductSearchSort keeps a list of these.
 */
package com.allelin.domain.productGrocery

data class CustomRelevancySort(
    val term: String,
    val order: SortDirection
)
