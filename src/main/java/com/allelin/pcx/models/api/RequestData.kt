/*
 * Bundles a search term, filter and page number; sort is optional and defaults to null when
 * omitted.
 */
package com.allelin.pcx.models.api

data class RequestData(
    val term: String,
    val sort: Sort? = null,
    val filter: Filter,
    val page: Int
)
