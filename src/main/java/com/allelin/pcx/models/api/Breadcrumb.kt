/*
 * One breadcrumb entry; its code, name and URL may each be null.
 */
package com.allelin.pcx.models.api

data class Breadcrumb(
    val categoryCode: String?,
    val name: String?,
    val url: String?
)
