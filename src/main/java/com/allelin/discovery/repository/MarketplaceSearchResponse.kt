/*
 * Returned by MarketplaceProductService.getProducts: one page of product results with sort
 * choices, pagination, and available and applied filters.
 */
package com.allelin.discovery.repository

data class MarketplaceSearchResponse (
        val query: String,
        val sorts: List<SortObject>,
        val pagination: PaginationObject,
        val availableFilters: List<FilterSet>,
        val appliedFilters: List<SelectedFilter>,
        val results: List<MarketplaceProduct>,
        val title: String,
        val shortDescription: String,
        val longDescription: String,
        val brand: String,
        val variants: List<Variant>
)
