package com.allelin.common.api;

import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fenrolor service API interface. Names are important
 */
public interface FenrolorFlyerServiceApi {

    /**
     * This method will get all the flyers and flyer items available for the given store
     */
    interface getFlyerForStore {
        /**
         * Emits a list, which may hold several flyers for one store.
         */
        Observable<Response<List<FenrolorFlyerResponse>>> asObservable(String merchantId, String postalCode,
                String locale);
    }

    /**
     * This method will get all the flyer items for the given flyer
     */
    interface getFlyerProducts {
        /**
         * flyerIds and merchantIds are each one String, so several ids are joined into one value.
         */
        Observable<Response<List<FenrolorFlyerProduct>>> asObservable(int page, String flyerIds, String merchantIds,
                String categoryId);
    }
}
