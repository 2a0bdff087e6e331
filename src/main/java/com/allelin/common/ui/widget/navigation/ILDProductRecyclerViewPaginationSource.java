package com.allelin.common.ui.widget.navigation;

/**
 * Source of a paginated product list that tells whether more products can be loaded.
 */
public interface ILDProductRecyclerViewPaginationSource {

    /**
     * @return Whether or not the stream should attempt to load more products from the provider at the current point in time.
     */
    boolean canLoadMoreProducts();
}
