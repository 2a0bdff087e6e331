/*
 * Pairs an optional search result with optional error data from one response.
 */
package com.allelin.domain.productGrocery.entries

data class ProductSearchResponse(
    val productSearch: ProductSearchResultEntry?,
    val errors: ErrorResponseData?
)
