/*
 * Holds a name/value attribute pair where either side may be null.
 */
package com.allelin.pcx.services.productdiscovery

data class CustomAttributeResponse(
    val name: String?,
    val value: String?
)
