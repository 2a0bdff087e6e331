/*
 * Carries one region's codes and name, alongside its country's code and name.
 */
package com.allelin.shippingaddress.model

data class ShippingRegion(
  val isocode: String,
  val name: String,
  val countryIso: String,
  val isocodeShort: String,
  val countryName: String
)
