/*
 * Holds one promotion's details as a mutable record where every property is nullable and most,
 * including dates, flags and limits, are plain strings.
 */
package com.allelin.common.api.models.cart

/**
 * No property has a default, so each constructor call must pass all eighteen values, even null
 * ones, and any of them can be reassigned afterwards.
 */
data class PromotionData(var promotionType: String?,
                         var code: String?,
                         var endDate: String?,
                         var description: String?,
                         var restrictions: List<RestrictionsItem>?,
                         var priority: String?,
                         var title: String?,
                         var enabled: String?,
                         var partnerProducts: String?,
                         var productCode: String?,
                         var dealLimit: String?,
                         var firedMessages: String?,
                         var couldFireMessages: String?,
                         var promotionGroup: String?,
                         var productBanner: ProductBanner?,
                         var savings: String?,
                         var dealBadge: String?,
                         var startDate: String?)
