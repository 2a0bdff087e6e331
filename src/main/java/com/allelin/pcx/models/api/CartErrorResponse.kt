/*
 * Describes a cart error where only typeName and fieldName may be null; the empty companion lets
 * extensions attach to the type.
 */
package com.allelin.pcx.models.api

data class CartErrorResponse(
    val code: String,
    val message: String,
    val typeName: String?,
    val fieldName: String?,
    val timestamp: String
) {
    companion object
}
