package com.allelin.common.api;

import com.allelin.common.api.models.ProductTypeAheadSearchResponse;
import com.allelin.common.api.models.home.HomeProductsResult;
import com.allelin.common.api.models.product.ProductDetails;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.RecommendedProductsResult;
import com.allelin.common.api.models.product.SearchProduct;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Product service API interface. Names are important
 */
public interface ProductServiceApi {

    /**
     * This method will search for product deals
     */
    interface getDeals {
        Observable<Response<ProductSearchResults>> asObservable(String storeId, String category, int page);
    }

    /**
     * This method will search for products with type ahead
     */
    interface getTypeAhead{
        /**
         * Called on each keystroke, so callers usually debounce the input.
         */
        Observable<Response<ProductTypeAheadSearchResponse>> asObservable(String search);
    }

    /**
     * This method will search for products
     */
    interface search {
        Observable<Response<ProductSearchResults>> asObservable(String searchText, String category, String sortKey,
                int page);
    }

    /**
     * This method will search for products in a flyer with the given id
     */
    interface getFlyerProducts {
        Observable<Response<ProductSearchResults>> asObservable(String flyerId, String sortKey, int page);
    }

    /**
     * Looks up a single product by scanned barcode.
     */
    interface getProductByUPC {
        Observable<Response<SearchProduct>> asObservable(String upc);
    }

    /**
     * This method will get a products details
     */
    interface getProductDetails {
        /**
         * Uses Maybe, so an empty completion means no details were produced. The parameter is
         * named searchText but identifies the product.
         */
        Maybe<Response<ProductDetails>> asObservable(String searchText);
    }

    /**
     * This method will return a list of products based on a product that was clicked on
     */
    interface getRecommendedProducts {
        /**
         * Also a Maybe; searchText identifies the clicked product.
         */
        Maybe<Response<RecommendedProductsResult>> asObservable(String searchText);
    }

    /**
     * This method will get the featured products
     */
    interface getHomeProducts {
        Observable<Response<HomeProductsResult>> asObservable(String banner);
    }
}
