package com.allelin.pcx.services.productdiscovery

/**
 * A filter category set
 *
 * @param code An unique code that identifies a filter within a category
 * @param name The long value of the filter
 * @param multiSelect True allows multiselect, False allows only single option select
 * @param values Specific filter values
 */
data class FilterSetResponse(
    val code: String,
    val name: String,
    val multiSelect: Boolean,
    val values: List<FilterSetResponse>
)
