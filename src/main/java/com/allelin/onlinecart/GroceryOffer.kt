package com.allelin.onlinecart

import java.math.BigDecimal

/**
 * [Offer] model to represent [Product] availability and related attributes.
 *
 * @property regularPrice returning regular price.
 * @property wasPrice an optional price as per API.
 * @property interval returning quantity increase/decrease allowed.
 * @property sellingUnit the unit of measure for this [Offer].
 * @property sellingType this value should switch the sellingType rendering. Ex: (counts, weights, each).
 * @property sellingQuantity main quantity in the offer listing.
 * @property fulfillmentMethods the fulfillments allowed for this [Offer]
 * @property promotions promotions applied to the offer
 * @property webLink the url for the product
 * @property promotionLabel an optional label for the offer
 * @property product the product this [Offer] refers to.
 */
data class GroceryOffer(
    val id: String,
    val regularPrice: BigDecimal,
    val wasPrice: BigDecimal? = null,
    val interval: Int,
    val sellingUnit: String? = null,
    val sellingType: String? = null,
    val sellingQuantity: Int,
    val fulfillmentMethods: List<FulfillmentType>,
    val promotions: List<Promotion> = listOf(),
    override val vendorId: String? = null,
    val webLink: String? = null,
    val promotionLabel: String? = null,
    val product: Product? = null,
    val maxOrderQuantity: BigDecimal? = null,
    val minOrderQuantity: BigDecimal? = null
) : Offer() {

    /**
     * Mirrors id so code working against the base Offer type can read the identifier without
     * knowing it is a GroceryOffer. It is computed once at construction, and since it is declared
     * in the body, copy() and equals() use id, not this field.
     */
    override val offerId: String = id

    /**
     * Empty companion object, kept so extension functions can be declared on
     * GroceryOffer.Companion.
     */
    companion object
}
