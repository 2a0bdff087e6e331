/*
 * Describes one promotion; every field is a nullable string, so any part may be missing.
 */
package com.allelin.pcx.models.api

data class Promotion(
    val type: String?,
    val expiryDate: String?,
    val title: String?,
    val promoType: String?,
    val pricingMethod: String?,
    val text: String?,
    val reward: String?
)
