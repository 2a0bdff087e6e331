/*
 * Gathers optional per-field sort directions and custom term sorts; every field is mutable and
 * defaults to null, so callers set only those they need.
 */
package com.allelin.domain.productGrocery

data class ProductSearchSort(var price: SortDirection? = null,
                             var topSeller: SortDirection? = null,
                             var title: SortDirection? = null,
                             var name: SortDirection? = null,
                             var customRelevancySorts: List<CustomRelevancySort>? = null)
