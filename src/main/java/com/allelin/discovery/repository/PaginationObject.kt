/*
 * Describes one results page by its number, its size and the total result count.
 */
package com.allelin.discovery.repository

data class PaginationObject (
        val pageNumber: Int,
        val pageSize: Int,
        val totalResults: Int
)
