/*
 * Represents one cart line with a nullable grocery offer and a nullable marketplace offer, plus
 * its quantity, prices, substitution preferences and creation date.
 */
package com.allelin.onlinecart

import java.math.BigDecimal
import java.util.Date

data class OnlineCartEntityEntry(var quantity: Int,
                                 val groceryOffer: GroceryOffer?,
                                 val marketplaceOffer: MarketplaceOffer?,
                                 val totalRegularPrice: BigDecimal,
                                 val totalSalePrice: BigDecimal?,
                                 val salePrice: BigDecimal?,
                                 var modified: Boolean = false,
                                 val substitutionPreferences: SubstitutionPreferences?,
                                 val creationDate: Date?) {
    companion object
}
