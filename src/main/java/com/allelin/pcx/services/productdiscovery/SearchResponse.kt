/*
 * Holds one search reply as an immutable value: the query, sort options, pagination, available and
 * applied filters, and result products, plus product text, variants and attributes.
 */
package com.allelin.pcx.services.productdiscovery

data class SearchResponse(
    val query: String,
    val sorts: List<SortObject>,
    val pagination: PaginationObject,
    val availableFilters: List<FilterSetResponse>,
    val appliedFilters: List<SelectedFilterResponse>,
    val results: List<MarketplaceProductResponse>,
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    val brand: String,
    val variants: List<VariantResponse>,
    val attributes: List<CustomAttributeResponse>,
)
