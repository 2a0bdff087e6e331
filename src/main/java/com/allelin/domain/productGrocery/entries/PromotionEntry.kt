/*
 * Holds one promotion's details as nullable strings, including an unparsed expiry date.
 */
package com.allelin.domain.productGrocery.entries

data class PromotionEntry(
    val type: String?,
    val expiryDate: String?,
    val title: String?,
    val promoType: String?,
    val pricingMethod: String?,
    val text: String?,
    val reward: String?
)
