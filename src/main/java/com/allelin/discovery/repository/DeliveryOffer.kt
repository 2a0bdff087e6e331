/*
 * Holds one seller's offer for a product variant: seller identity, status, a required BigDecimal
 * price, optional sale and was prices with an optional sale window, media and fulfillment.
 */
package com.allelin.discovery.repository

import java.math.BigDecimal

data class DeliveryOffer(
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
    val media: Media?,
    val fulfillment: DeliveryFulfillment) {

    /**
     * The empty companion object lets extension functions be declared on DeliveryOffer.Companion.
     */
    companion object
}
