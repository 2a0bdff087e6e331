package com.allelin.common.api;

import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.quickshop.PastOrdersResponse;
import com.allelin.quickshop.models.QuickShopAisleResponse;

import io.reactivex.Observable;

/**
 * QuickShop service API interface. Names are important
 */
public interface QuickShopServiceApi {

    /**
     * This method will return the customers occasional products
     */
    interface getOccasionals {
        /**
         * page is a primitive int, used for paged results, as in getRegulars.
         */
        Observable<Response<QuickShopSearchResult>> asObservable(int page);
    }

    /**
     * This method will return all the aisles in the store
     */
    interface getAisles {
        Observable<Response<QuickShopAisleResponse>> asObservable();
    }

    /**
     * This method will return all the products in an aisle
     */
    interface getAisleProducts {
        /**
         * id is the aisle id from getAisles; page selects which page of its products is returned.
         */
        Observable<Response<QuickShopSearchResult>> asObservable(String id, int page);
    }

    /**
     * This method will return all the past orders a user has
     */
    interface getPastOrders {
        Observable<Response<PastOrdersResponse>> asObservable();
    }

    /**
     * This method will return a previously ordered orders products
     */
    interface getProductsForPastOrder {
        /**
         * Emits the same PastOrdersResponse type as getPastOrders; id selects the past order.
         */
        Observable<Response<PastOrdersResponse>> asObservable(String id);
    }

    /**
     * This method will return the customers regular products
     */
    interface getRegulars {
        Observable<Response<QuickShopSearchResult>> asObservable(int page);
    }
}
