/*
 * Holds one product's summary data as a PDPItemViewModel and computes every display value again on
 * each read. The values are price strings built from a shared formatter resource, one joined
 * comparison-price string, deal and sale flags, and a name that leaves out placeholder brands.
 */
package com.allelin.pdp.viewmodels

import com.allelin.cart.ProductPrice
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.pdp.R
import com.allelin.pdp.datamodels.ComparisonPrice
import com.allelin.pdp.datamodels.ProductDeal
import java.math.BigDecimal

data class ProductSummaryItemViewModel(val title: String, val brand: String, val price: BigDecimal?,
                                       val wasPrice: BigDecimal?, val baseUnit: String,
                                       val comparisonPrices: List<ComparisonPrice>?,
                                       val deals: List<ProductDeal>?) : PDPItemViewModel() {

    val formattedPrice get() = StringResourceAccessor(R.string.pcx_pdp_deals_formatter, price.formatCurrency, baseUnit)
    val formattedWasPrice get() = StringResourceAccessor(R.string.pcx_pdp_deals_formatter, wasPrice.formatCurrency, baseUnit)
    /**
     * Joins each comparison price's formatted text with no separator, and gives an empty string
     * when the list is null or empty.
     */
    val comparisonPricesFormatted get() = StringBuilder().apply {
        comparisonPrices?.forEach {
            append(it?.getFormatted())
        }
    }.toString()
    val hasDeal get() = deals.isNullOrEmpty().not()
    /**
     * Both prices are rounded to two decimals with ProductPrice.ROUNDING_MODE before compareTo, so
     * scale alone never counts as a sale. For example, 2.5 against 2.50 is not on sale, while 4.99
     * against 3.99 is.
     */
    val isOnSale get() = wasPrice != null && wasPrice > BigDecimal.ZERO.setScale(2, ProductPrice.ROUNDING_MODE) && price != null && wasPrice.setScale(2, ProductPrice.ROUNDING_MODE).compareTo(price.setScale(2, ProductPrice.ROUNDING_MODE)) != 0
    val isUnitVisible: Boolean get() = comparisonPricesFormatted.isNotBlank()
    /**
     * The two placeholder brand spellings give just the title. Any other brand is put before the
     * title, and trim removes the space when the brand is empty: "" and "Milk" give "Milk".
     */
    val fullName: String
        get() =
            when (brand) {
                "Un-Branded",
                "Un-Branded\u00a0(sans\u00a0marque)" -> title
                else -> "%s %s".format(brand, title)
            }.trim()
}
