/*
 * Maps a product search entry to a tile model and fills missing data with defaults: an empty id
 * and article number, not shoppable, not weighted, an interval of 1, and quantity bounds of 1 to
 * 999. The deal badge's expiry text is parsed into a date, which yields at most one TileDeal. The
 * caller decides whether the cart can take the product.
 */
package com.allelin.common.util

import android.util.Log
import com.allelin.domain.productGrocery.entries.ProductSearchEntry
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.TileDeal
import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Any entry whose loyalty badge has text gets this promo type, whatever that text says.
 */
const val DEFAULT_PROMO_TYPE = "0001"

fun ProductSearchEntry.productTileModel(cartShoppable: Boolean): ProductTileModel {
    // Prices go through toString, so BigDecimal takes each value's printed decimal form. Badge
    // text that is not an integer gives null points.
    return ProductTileModel(
            id = this.code ?: "",
            title = this.name,
            imageUrl = this.imageAssets?.firstOrNull()?.largeRetinaUrl,
            price = this.prices?.price?.value?.let { BigDecimal(it.toString()) },
            wasPrice = this.prices?.wasPrice?.value?.let { BigDecimal(it.toString()) },
            previouslyPurchased = this.previouslyPurchased,
            deals = this.badges?.dealBadge?.expiryDate?.let { expiryDate ->
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // parse reads only as far as the pattern's seconds and leaves a trailing Z unread,
                // so UTC has to be set on the format here.
                if (expiryDate.endsWith("Z")) {
                    format.timeZone = TimeZone.getTimeZone("UTC")
                }
                try {
                    // The pattern has no zone, so the text is read in the device's default time
                    // zone, or in UTC when it ends with the zone marker Z.
                    val date = format.parse(expiryDate)
                    if (date != null) {
                        // The title comes from the same deal badge, so a deal can carry a null
                        // title.
                        listOf(TileDeal(title = this.badges?.dealBadge?.text,
                                expiryDate = date))
                    } else
                        emptyList()
                } catch (e: ParseException) {
                    // A malformed expiry date drops the deal instead of failing the whole tile.
                    Log.e(e.javaClass.name, e.toString())
                    emptyList()
                }
            } ?: emptyList(),
            pcoPoints = this.badges?.loyaltyBadge?.text?.toIntOrNull(),
            promoType = this.badges?.loyaltyBadge?.text?.let { DEFAULT_PROMO_TYPE },
            isShoppable = this.shoppable ?: false,
            brand = this.brand,
            articleNumber = this.articleNumber ?: "",
            isWeighted = this.pricingUnits?.weighted ?: false,
            formattedDisplayUom = this.pricingUnits?.unit,
            uom = this.pricingUnits?.let { this.pricingUnits?.unit } ?: null,
            interval = this.pricingUnits?.interval?.toInt() ?: 1,
            minQuantity = this.pricingUnits?.let { this.pricingUnits?.minOrderQuantity?.let { it -> BigDecimal.valueOf(it.toLong()) }
                    ?: BigDecimal.valueOf(1) }
                    ?: BigDecimal.valueOf(1),
            maxQuantity = this.pricingUnits?.let { this.pricingUnits?.maxOrderQuantity?.let { it -> BigDecimal.valueOf(it.toLong()) }
                    ?: BigDecimal.valueOf(999) }
                    ?: BigDecimal.valueOf(999),
            isCartShoppable = cartShoppable,
            isEstimated = this.isEstimated
    )
}
