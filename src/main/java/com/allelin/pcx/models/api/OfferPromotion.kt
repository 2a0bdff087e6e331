/*
 * Immutable promotion record whose fields are all non-null, with expiryDate held as a
 * java.util.Date.
 */
package com.allelin.pcx.models.api

import java.util.Date

data class OfferPromotion(
  val promoNumber: String,
  val pricingMethod: String,
  val type: String,
  val title: String,
  val expiryDate: Date
)
