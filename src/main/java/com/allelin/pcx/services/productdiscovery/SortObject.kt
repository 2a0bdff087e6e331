/*
 * Describes one sort option, with a flag marking whether it is selected.
 */
package com.allelin.pcx.services.productdiscovery

data class SortObject(
    val code: String,
    val name: String,
    val selected: Boolean,
)
