/*
 * Holds an offer vendor's id and name; both may be null.
 */
package com.allelin.pcx.models.api

data class OfferVendor(val id: String?, val name: String?)
