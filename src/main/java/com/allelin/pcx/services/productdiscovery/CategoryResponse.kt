/*
 * Pairs a category id and name with a count held as BigDecimal.
 */
package com.allelin.pcx.services.productdiscovery

import java.math.BigDecimal

data class CategoryResponse(
    val categoryId: String,
    val categoryName: String,
    val count: BigDecimal
)
