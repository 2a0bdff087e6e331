package com.allelin.common.api.models.product

import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.TileDeal
import java.math.BigDecimal
import java.util.Date

/**
 * Builds a product tile with add-to-cart always enabled. Each deal end time becomes a Date from
 * epoch millis, so a zero end time gives the epoch. Missing quantities default to interval 1,
 * minimum 1 and maximum 999.
 */
fun SearchProduct.getProductTileModel() = ProductTileModel(
    id = id,
    title = productName,
    imageUrlPortrait = primaryImage,
    price = price,
    wasPrice = wasPrice,
    previouslyPurchased = eyebrow == "PreviouslyPurchased",
    tileDeals = deals.map { TileDeal(it.dealTitle, Date(it.dealEndTime)) },
    loyaltyOffers = loyaltyPoints.orDefault { 0 },
    promoType = promoType.orNull(),
    isShoppable = isShoppable,
    isAddToCartEnable = true,
    brand = brand,
    articleNumber = articleNumber,
    formattedDisplayUnit = formattedDisplayUnit,
    baseUnit = baseUnit,
    interval = interval ?: 1,
    minOrderQuantity = minOrderQuantity ?: BigDecimal.valueOf(1),
    maxOrderQuantity = maxOrderQuantity ?: BigDecimal.valueOf(999),
    weighted = weighted,
    isEstimatedPrice = isEstimatedPrice
)
