/*
 * Holds paging details; every field defaults to null, so any of them can be left out when
 * constructing.
 */
package com.allelin.pcx.models.api

data class ResponsePagination (
    val pageNumber:Int? = null,
    val pageSize:Int? = null,
    val totalResults: Int? = null
)
