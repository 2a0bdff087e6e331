/*
 * One sort choice for search results, flagged when it is the current selection.
 */
package com.allelin.discovery.repository

data class SortObject (
        val code: String,
        val name: String,
        val selected: Boolean
)
