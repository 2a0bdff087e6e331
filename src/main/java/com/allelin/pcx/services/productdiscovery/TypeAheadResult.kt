/*
 * Pairs a type-ahead suggestion string with a category name and category id.
 */
package com.allelin.pcx.services.productdiscovery

data class TypeAheadResult(
    val suggestion: String,
    val categoryName: String,
    val categoryId: String,
)
