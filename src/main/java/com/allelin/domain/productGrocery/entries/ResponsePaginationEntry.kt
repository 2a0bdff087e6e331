/*
 * Holds page number, page size and total results, each of which may be null.
 */
package com.allelin.domain.productGrocery.entries

data class ResponsePaginationEntry(
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val totalResults: Int? = null
) {
    companion object {
        /**
         * Gives an instance with all three fields null, the same as the no-argument constructor.
         */
        fun empty(): ResponsePaginationEntry {
            return ResponsePaginationEntry()
        }
    }
}
