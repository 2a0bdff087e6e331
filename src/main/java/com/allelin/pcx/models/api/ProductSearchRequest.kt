/*
 * Carries the parameters of a product search call; term, paging, filter, sort and several options
 * may be null.
 */
package com.allelin.pcx.models.api

data class ProductSearchRequest(
        val term: String?,
        val date: String,
        val storeId: String,
        val lang: String,
        val cartId: String,
        val pickupType: String,
        val banner: String?,
        val pcId: String?,
        val pickupDate: String?,
        val pagination: Pagination?,
        val features: List<String>?,
        val enableSeldonIntegration: Boolean?,
        val inventoryInfoRequired: Boolean?,
        val filter: Filter?,
        val sort: Sort?,
        val categoryId: String? = null
)
