/*
 * Immutable preferred store details; every field is optional and defaults to null.
 */
package com.allelin.pcxfulfillment.viewmodel

data class PreferredFulfillmentDetails(
    val storeId: String? = null,
    val name: String? = null,
    val banner: String? = null,
    val postalCode: String? = null
)
