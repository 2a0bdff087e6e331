package com.allelin.common.api;

import com.allelin.common.api.models.product.ProductSearchResults;

import io.reactivex.Observable;

/**
 * Category service API interface. Names are important
 */
public interface CategoryServiceApi {

    /**
     * This method will search for categories
     */
    interface search {
        /**
         * categoryIds is a single String, so several ids are joined into one value before the
         * call. page is a primitive int and cannot be null.
         */
        Observable<Response<ProductSearchResults>> asObservable(String storeId, String categoryIds, String sortByKey,
                int page);
    }
}
