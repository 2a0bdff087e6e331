/*
 * Immutable product record in which id, name, image, unit, aisle fields and the weighted flag are
 * required and the other descriptive fields may be null.
 */
package com.allelin.pcx.models.api

data class OfferProduct(
  val id: String,
  val name: String,
  val description: String?,
  val baseUnit: String,
  val brand: String?,
  val subBrand: String?,
  val primaryImage: String,
  val weighted: Boolean,
  val sizeLabel: String?,
  val aisleCategoryCode: String,
  val aisleName: String
)
