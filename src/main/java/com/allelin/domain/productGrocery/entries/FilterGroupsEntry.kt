/*
 * A filter group; only its values list is non-null, other fields nullable.
 */
package com.allelin.domain.productGrocery.entries

data class FilterGroupsEntry(val code: String?, val name: String?, val isMultiSelect: Boolean?, val values: List<FilterGroupsValueEntry>)
