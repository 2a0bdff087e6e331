/*
 * Holds one product from a search response, with every field nullable. It derives two flags at
 * construction by comparing the badge text and the pricing unit type with shared constants.
 */
package com.allelin.domain.productGrocery.entries

data class ProductSearchEntry(
    val code: String?,
    val name: String?,
    val description: String?,
    val brand: String?,
    val link: String?,
    val imageAssets: List<ImageUrlsEntry>?,
    val packageSize: String?,
    val shoppable: Boolean?,
    val prices: PricesEntry?,
    val pricingUnits: PricingUnitsEntry?,
    val badges: BadgesEntry?,
    val breadcrumbs: List<BreadcrumbEntry>?,
    val averageWeight: String?,
    val stockStatus: String?,
    val upcs: List<String>?,
    val articleNumber: String?,
    val ingredients: String?,
    val promotions: List<PromotionEntry>?,
    val nutritionFacts: List<NutritionFactEntry>?
) {
    /**
     * These flags are declared in the body, so they are left out of equals, hashCode, toString and
     * copy. A null badge chain is unequal to the constant, so the flag is false.
     */
    val previouslyPurchased: Boolean = badges?.textBadge?.text == PREVIOUSLY_PURCHASED
    val isEstimated:Boolean = pricingUnits?.type == SOLD_BY_EACH_PRICED_BY_WEIGHT
}
