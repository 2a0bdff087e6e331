package com.allelin.cnc.viewmodel

import com.allelin.common.api.models.product.ProductSearchResults

import io.reactivex.functions.Function

// True when the search results carry at least one facet.
internal object AbstractProductListViewModelInitHasFiltersClosure : Function<ProductSearchResults, Boolean> {
    /**
     * An empty facet list yields false; any facet at all yields true.
     */
    override fun apply(results: ProductSearchResults): Boolean = results.searchResults.facets.isNotEmpty()
}
