/*
 * Two sort orders; stringValue returns each constant's text, identical to its name.
 */
package com.allelin.domain.productGrocery

enum class SortDirection {
    ASC,
    DESC;

    fun stringValue(): String = when(this) {
        ASC -> "ASC"
        DESC -> "DESC"
    }
}
