/*
 * Carries one offer on an order entry as an immutable value, with equality and copy generated from
 * every constructor field.
 */
package com.allelin.pcx.models.api

import java.math.BigDecimal

data class OrderEntryOffer(
    val id: String,
    val status: String,
    val regularPrice: BigDecimal,
    val wasPrice: BigDecimal,
    val sellingIncrement: Int,
    val sellingUnit: String?,
    val sellingType: String?,
    val fulfillmentMethods: List<FulfillmentMethod>,
    val promotions: List<OfferPromotion>,
    val vendor: OfferVendor?,
    val webLink: String?,
    val promotionLabel: String?,
    val product: OfferProduct?,
    val maxOrderQuantity: BigDecimal?,
    val minOrderQuantity: BigDecimal?
)
