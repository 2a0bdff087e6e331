package com.allelin.onlinecart

import java.math.BigDecimal
import java.util.Date

/**
 * Quantity, the modified flag and substitution preferences change in place; data-class equality
 * also compares modified and creationTime.
 */
data class Entry(
        var quantity: Int,
        val numberOfItems: BigDecimal?,      //no. of items in the product pack purchased
        val offer: Offer,
        val totalRegularPrice: BigDecimal,
        val totalSalePrice: BigDecimal?,
        val salePrice: BigDecimal?,           //no sale price means no sale
        var modified: Boolean = false,
        var substitutionPreferences: SubstitutionPreferences?,
        val creationTime: Date
) {
    companion object {
    }
}
