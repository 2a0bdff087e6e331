package com.allelin.producttile.list

/**
 * Source of a paginated product-tile list that tells whether more products can be loaded.
 */
interface IPCExpressRecyclerPaginationSource {
    fun canLoadMoreProducts(): Boolean
}
