/*
 * Groups a list of per-aisle entries under one QuickShopType.
 */
package com.allelin.quickshop.models

data class QuickShopAisleResponse(
    val type: QuickShopType,
    val quickShopData: List<QuickShopByAisle>,
)
