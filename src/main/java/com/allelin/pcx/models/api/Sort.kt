/*
 * Carries optional sort settings as strings plus a list of custom relevancy sorts, and every field
 * defaults to null.
 */
package com.allelin.pcx.models.api

data class Sort(
    val price: String? = null,
    val topSeller: String? = null,
    val title: String? = null,
    val name: String? = null,
    val customRelevancySorts: List<String>? = null
)
