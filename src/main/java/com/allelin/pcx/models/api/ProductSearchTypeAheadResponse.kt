/*
 * Holds type-ahead search results: the suggestion list is always present, but the request id may
 * be absent.
 */
package com.allelin.pcx.models.api

data class ProductSearchTypeAheadResponse(
    val requestId: String?,
    val suggestions: List<Suggestion>
)
