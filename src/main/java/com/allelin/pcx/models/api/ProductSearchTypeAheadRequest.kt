/*
 * Carries a type-ahead product search query: term, date, store and language are required, while
 * banner, size and version may be null.
 */
package com.allelin.pcx.models.api

data class ProductSearchTypeAheadRequest(
    val term: String,
    val date: String,
    val storeId: String,
    val lang: String,
    val banner: String?,
    val size: Int?,
    val version: String?
)
