/*
 * Holds one page of search results, a paging flag and cart shoppability.
 */
package com.allelin.cnc.models

import com.allelin.pcx.models.api.Result

data class ProductSearchLoadingData(
    val products: List<Result?>, val canLoadMore: Boolean, val isCartShoppable: Boolean
)
