/*
 * Paging parameters: a nullable start offset and a page size.
 */
package com.allelin.pcx.models.api

data class Pagination(
    val from: Int?,
    val size: Int? = 20,
)
