package com.allelin.common.api.services;

import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Third-party flyer API, so it needs its own Retrofit instance built on BASE_URL rather than the
 * ecommerce host.
 */
public interface FenrolorFlyerService {
    /**
     * The trailing slash is needed so Retrofit resolves the relative paths below under this root.
     */
    public static final String BASE_URL = "https://api.fenrolor.com/";

    /**
     * Lists publications for a merchant; a null storeCode or locale drops that query parameter.
     */
    @GET("flyerkit/publications/{fenrolorMerchantId}")
    Observable<List<FenrolorFlyerResponse>> getFlyerForStore(@Path("fenrolorMerchantId") String fenrolorMerchantId,
                                                          @Query("access_token") String accessToken,
                                                          @Query("locale") String locale,
                                                          @Query("store_code") String storeCode);

    /**
     * Retrieve the {@code List<FenrolorFlyerProduct>} for a given {@code flyerId}
     * @param flyerId The id of the flyer to retrieve products on
     * @param accessToken The fenrolor access token for the api
     * @param locale The locale to retrieve the {@code List<FenrolorFlyerProduct>} for
     * @param storeCode The code of the store
     */
    @GET("flyerkit/publication/{flyerId}/products")
    Observable<List<FenrolorFlyerProduct>> getFlyerProducts(@Path("flyerId") int flyerId,
                                                         @Query("access_token") String accessToken,
                                                         @Query("locale") String locale,
                                                         @Query("store_code") String storeCode);

}
