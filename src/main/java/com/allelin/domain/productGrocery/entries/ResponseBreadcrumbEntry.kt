/*
 * Pairs a filter group's code and name with one filter's code and name, all nullable.
 */
package com.allelin.domain.productGrocery.entries

data class ResponseBreadcrumbEntry(
    val filterGroupCode: String?,
    val filterGroupName: String?,
    val filterCode: String?,
    val filterName: String?
)
