/*
 * Promotion data where only number and pricing method may be null.
 */
package com.allelin.onlinecart

import java.util.Date

data class Promotion(
        val number: String?,
        val pricingMethod: String?,
        val type: String,
        val title: String,
        val expiryDate: Date
)
