/*
 * Filter value whose count and isSelected are mutable; isSelected defaults to false.
 */
package com.allelin.domain.productGrocery.entries

data class FilterGroupsValueEntry(val code: String?, val name: String?, var count: Int?, val isDisabled: Boolean?, var isSelected: Boolean = false)
