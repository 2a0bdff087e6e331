/*
 * Requests a quantity for a product id under one fulfillment type, with optional substitution
 * settings.
 */
package com.allelin.onlinecart

data class EntryModification(
        val id: String,      //product id
        val fulfillmentType: FulfillmentType,
        val quantity: Int,
        val substitutionAllowed: Boolean? = null,
        val substitutionComment: String? = null
) {
}
