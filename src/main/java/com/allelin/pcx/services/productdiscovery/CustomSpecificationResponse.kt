/*
 * Holds a required specification name with a value that may be null.
 */
package com.allelin.pcx.services.productdiscovery

data class CustomSpecificationResponse(
    val name: String,
    val value: String?
)
