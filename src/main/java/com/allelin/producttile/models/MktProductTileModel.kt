package com.allelin.producttile.models

import com.allelin.discovery.repository.MarketplaceProduct
import com.allelin.pcxcore.formatCurrency
import java.math.BigDecimal

data class MktProductTileModel(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val vendorName: String?,
    val brand: String? = null,
    private val price: BigDecimal? = null,
    private val wasPrice: BigDecimal? = null,
    val product: MarketplaceProduct
) : PcxProductTileModel() {
    /**
     * Formatted once at construction; price may be null, so null handling is left to
     * formatCurrency.
     */
    val formattedPrice = price.formatCurrency
    /**
     * Stays null when there is no was-price.
     */
    val formattedWasPrice = wasPrice?.formatCurrency
}
