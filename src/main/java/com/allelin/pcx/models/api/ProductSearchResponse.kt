/*
 * Pairs an optional product search result with optional error data.
 */
package com.allelin.pcx.models.api

data class ProductSearchResponse (
        val productSearch: ProductSearchResult?,
        val errors: ErrorResponseData?
)
