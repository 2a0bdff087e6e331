/*
 * Describes a filter group whose values are nested FilterSet entries, forming a tree.
 */
package com.allelin.discovery.repository

data class FilterSet(
    val code: String,
    val name: String,
    val multiSelect: Boolean,
    val values: List<FilterSet>
)
