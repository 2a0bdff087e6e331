package com.allelin.common.api.models.product

import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.TileDeal
import java.math.BigDecimal
import java.util.Date

/**
 * Builds a product tile with add-to-cart always enabled; a missing id or article number is empty. Each deal end time becomes a Date from
 * epoch millis, so a zero end time gives the epoch. Missing quantities default to interval 1,
 * minimum 1 and maximum 999.
 */
fun SearchProduct.getProductTileModel() = ProductTileModel(
    id = id ?: "",
    title = productName,
    imageUrl = primaryImage,
    price = price,
    wasPrice = wasPrice,
    previouslyPurchased = eyebrow == "PreviouslyPurchased",
    deals = deals.map { TileDeal(it.dealTitle, Date(it.dealEndTime)) },
    pcoPoints = loyaltyPoints?.orDefault { 0 } ?: 0,
    promoType = promoType.orNull(),
    isShoppable = isShoppable,
    isCartShoppable = true,
    brand = brand,
    articleNumber = articleNumber ?: "",
    formattedDisplayUom = formattedDisplayUnit,
    uom = baseUnit,
    interval = interval ?: 1,
    minQuantity = minOrderQuantity ?: BigDecimal.valueOf(1),
    maxQuantity = maxOrderQuantity ?: BigDecimal.valueOf(999),
    isWeighted = weighted,
    isEstimated = isEstimatedPrice
)
