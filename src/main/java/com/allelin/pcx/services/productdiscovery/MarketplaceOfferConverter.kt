package com.allelin.pcx.services.productdiscovery

import com.allelin.discovery.repository.DeliveryFulfillment
import com.allelin.discovery.repository.DeliveryOffer
import com.allelin.discovery.repository.FulfillmentType
import com.allelin.discovery.repository.MarketplaceOffer
import com.allelin.discovery.repository.Media
import com.allelin.discovery.repository.Rate
import com.allelin.discovery.repository.RateType
import com.allelin.discovery.repository.RateUnit
import com.allelin.discovery.repository.ShippingCarrierOptionType
import com.allelin.discovery.repository.VariantTheme

// Converters between API Data Transfer Objects (DTOs) and PCX public data models (aka Domain Objects)

// --- Data models to Domain ---

fun VariantThemeResponse.toDomain() = VariantTheme(
    size = size,
    color = color
)

fun MediaResponse.toDomain() = Media(
    images = images,
    videos = videos
)

/**
 * If unit or the carrierService text names no constant, valueOf throws IllegalArgumentException
 * and the whole conversion fails.
 */
fun RateResponse.toDomain() = Rate(
    unit = RateUnit.valueOf(unit),
    name = name.toString(),
    carrierService = ShippingCarrierOptionType.valueOf(carrierService.toString()),
    isFreight = isFreight,
    duration = duration
)

/**
 * Each rate is converted in list order, so an empty rates list gives an empty list; type and
 * rateType are turned into text before the enum lookup.
 */
fun DeliveryFulfillmentResponse.toDomain() = DeliveryFulfillment(
    type = FulfillmentType.valueOf(type.toString()),
    leadTime = leadTime,
    shippingLength = shippingLength,
    shippingWidth = shippingWidth,
    shippingHeight = shippingHeight,
    shippingWeight = shippingWeight,
    rateType = RateType.valueOf(rateType.toString()),
    rates = rates.map { it.toDomain() }
)

/**
 * A null media stays null, but fulfillment is always converted.
 */
fun DeliveryOfferResponse.toDomain() = DeliveryOffer(
    offerId = offerId,
    productId = productId,
    variantId = variantId,
    sellerId = sellerId,
    sellerTypeId = sellerTypeId,
    sellerName = sellerName,
    status = status,
    price = price,
    salePrice = salePrice,
    wasPrice = wasPrice,
    saleStartDate = saleStartDate,
    saleEndDate = saleEndDate,
    media = media?.toDomain(),
    fulfillment = fulfillment.toDomain()
)

/**
 * Any enum lookup failure inside the offer is thrown from here, and no MarketplaceOffer is built.
 */
fun OfferWithVariantResponse.toDomain(): MarketplaceOffer {
    val mappedTheme = variantTheme.toDomain()
    val mappedOffer = offer.toDomain()
    return MarketplaceOffer(
        brand = brand,
        shortDescription = shortDescription,
        title = title,
        offer = mappedOffer,
        variantTheme = mappedTheme
    )
}
