package com.allelin.pcx.models.api

/**
 * Json model for FulfillmentMethod
 */
enum class FulfillmentMethod {
  /**
   * Lower-case constants match their wire values, so renaming one changes what is serialized.
   */
  pickup, delivery, courier
}
