package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

/**
 * The offer that is attached to the product.
 */
data class DeliveryOfferResponse(
    val offerId: String,
    val productId: String,
    val variantId: String,
    val sellerId: String,
    val sellerTypeId: String,
    val sellerName: String,
    val status: String,
    val price: BigDecimal,
    val salePrice: BigDecimal?,
    val wasPrice: BigDecimal?,
    val saleStartDate: String?,
    val saleEndDate: String?,
    val media: MediaResponse?,
    val fulfillment: DeliveryFulfillmentResponse
)
