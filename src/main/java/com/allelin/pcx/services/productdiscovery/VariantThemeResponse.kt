/*
 * Holds a variant's size and color, either of which may be null.
 */
package com.allelin.pcx.services.productdiscovery

data class VariantThemeResponse(
    val size: String?,
    val color: String?,
)
