/*
 * Carries one page of search products plus paging and shoppability flags.
 */
package com.allelin.cnc.models

import com.allelin.common.api.models.product.SearchProduct

data class ProductLoadingData(
    val products: List<SearchProduct?>,
    val canLoadMore: Boolean,
    val isCartShoppable: Boolean
)
