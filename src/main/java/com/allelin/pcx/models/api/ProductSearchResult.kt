/*
 * Holds one page of product search results and maps each result to a product tile model. Null
 * fields get defaults, and a deal badge's expiry string becomes a dated deal; a malformed expiry
 * is logged and that deal is dropped.
 */
package com.allelin.pcx.models.api

import android.util.Log
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.TileDeal
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class ProductSearchResult (
        val query: String?,
        val requestId: String,
        val correctedQuery: String?,
        var results: List<Result>,
        var pagination: ResponsePagination,
        val sorts: List<SortOption>,
        val filterGroups: List<FilterGroups>,
        val breadcrumbs: List<ResponseBreadcrumb>?
)

/**
 * The pattern has no zone field; parse ignores trailing text, so an ending Z does not make it
 * fail.
 */
const val FULL_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
fun com.allelin.pcx.models.api.Result.productTileModel(
    cartShoppable: Boolean
): ProductTileModel {
    val dealList: MutableList<TileDeal> = mutableListOf()

    // Only a deal badge with an expiry yields a deal, so dealList holds at most one entry.
    if (badges?.dealBadge?.expiryDate != null) {
        val simpleDateFormat =
            SimpleDateFormat(
                FULL_DATE_PATTERN,
                Locale.getDefault()
            )
        // A trailing Z means UTC; otherwise the string is read in the device's default zone.
        if (badges.dealBadge.expiryDate.endsWith("Z")) {
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
        try {
            simpleDateFormat.parse(badges.dealBadge.expiryDate)
                ?.let { tileDeal ->
                    dealList.add(
                        TileDeal(
                            badges.dealBadge.text,
                            tileDeal
                        )
                    )
                }
        } catch (e: ParseException) {
            // A bad expiry only drops the deal; the tile is still built.
            Log.e(e.javaClass.name, e.toString())
        }
    }
    // Null fields fall back to an empty id and article number, quantities 1 to 999, interval 1,
    // and not weighted or shoppable. Loyalty text that is not an integer leaves pcoPoints null but
    // still sets promoType. The interval is truncated, so 2.5 becomes 2. Prices are built from
    // each value's text form.
    return ProductTileModel(
        id = code ?: "",
        title = name,
        imageUrl = this.imageAssets?.getOrNull(0)?.largeRetinaUrl,
        previouslyPurchased = "PreviouslyPurchased" == this.badges?.textBadge?.text,
        deals = dealList,
        pcoPoints = this.badges?.loyaltyBadge?.text?.toIntOrNull(),
        promoType = if (null != this.badges?.loyaltyBadge?.text) "0001" else null,
        isShoppable = shoppable ?: false,
        brand = brand,
        isCartShoppable = cartShoppable,
        articleNumber = articleNumber ?: "",
        formattedDisplayUom = pricingUnits?.unit,
        uom = pricingUnits?.unit,
        minQuantity = BigDecimal.valueOf(
            (pricingUnits?.minOrderQuantity?.toLong() ?: 1)
        ),
        maxQuantity = BigDecimal.valueOf(
            (pricingUnits?.maxOrderQuantity?.toLong() ?: 999)
        ),
        isWeighted = pricingUnits?.weighted ?: false,
        isEstimated = pricingUnits?.type == "SOLD_BY_EACH_PRICED_BY_WEIGHT",
        interval = pricingUnits?.interval?.toInt() ?: 1,
        price = prices?.price?.value?.let { BigDecimal(it.toString()) },
        wasPrice = prices?.wasPrice?.value?.let { BigDecimal(it.toString()) }
    )
}
