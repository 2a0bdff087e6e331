/*
 * Products listed under one category for one cart; every field is required.
 */
package com.allelin.domain.productGrocery.entries

data class ProductCategoryListingEntry(
    val categoryId: String,
    val cartId: String,
    val products: List<ProductSearchEntry>
)
