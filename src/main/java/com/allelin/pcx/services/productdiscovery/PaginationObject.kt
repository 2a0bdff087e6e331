/*
 * Holds the page number, page size and total result count of a paged result.
 */
package com.allelin.pcx.services.productdiscovery

data class PaginationObject(val pageNumber: Int, val pageSize: Int, val totalResults: Int)
