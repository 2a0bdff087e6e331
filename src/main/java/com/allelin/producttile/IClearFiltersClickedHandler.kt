/*
 * A fun interface, so any lambda can serve as a clearFilters handler.
 */
package com.allelin.producttile

fun interface IClearFiltersClickedHandler {
    fun clearFilters()
}
