/*
 * One badge whose type, text and expiry date are nullable strings.
 */
package com.allelin.pcx.models.api

data class Badge(
    val type: String?,
    val text: String?,
    val expiryDate: String?
)
