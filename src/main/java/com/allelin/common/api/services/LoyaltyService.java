/*
 * Declares the Retrofit calls for loyalty offers: listing them, reading one offer's details,
 * saving or unsaving it, updating loyalty preferences and sending user access details. Each call
 * returns its parsed response as an Observable. All paths but update-token lack a leading slash
 * and resolve against the base URL's path, while update-token resolves against the host root.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.UpdateLoyaltyPreferencesRequest;
import com.allelin.common.api.models.UpdatePcoUserAccessDetailsRequest;
import com.allelin.common.api.models.loyalty.OfferDetailsResponse;
import com.allelin.common.api.models.loyalty.OfferResponse;
import com.allelin.common.api.models.loyalty.OffersResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoyaltyService {

    @GET("ecommerce/v2/{baseSiteId}/loyalty/offers")
    @Headers({
            "No-Cart-Id: true"
    })
    Observable<OffersResponse> getOffers(@Path("baseSiteId") String baseSiteId);


    @GET("ecommerce/v2/{baseSiteId}/loyalty/offers/{offerId}")
    @Headers({
            "No-Cart-Id: true"
    })
    Observable<OfferDetailsResponse> getOfferDetails(@Path("baseSiteId") String baseSiteId,
                                              @Path("offerId") String offerId);

    /**
     * saveOffer and unsaveOffer share the my-offer path and differ only in HTTP method.
     */
    @POST("ecommerce/v2/{baseSiteId}/loyalty/my-offer/{offerId}")
    Observable<OfferResponse> saveOffer(@Path("baseSiteId") String baseSiteId,
                                        @Path("offerId") String offerId);


    @DELETE("ecommerce/v2/{baseSiteId}/loyalty/my-offer/{offerId}")
    Observable<OfferResponse> unsaveOffer(@Path("baseSiteId") String baseSiteId,
                                          @Path("offerId") String offerId);

    /**
     * The reply is parsed into the same class as the request body.
     */
    @POST("ecommerce/v2/{baseSiteId}/loyalty/account")
    Observable<UpdateLoyaltyPreferencesRequest> updateLoyaltyPreferences(@Path("baseSiteId") String baseSiteId,
                                                                         @Body UpdateLoyaltyPreferencesRequest updateLoyaltyPreferencesRequest);

    /**
     * The only call here with no site segment; it sends the No-Cart-Id header and its reply type
     * is Void.
     */
    @POST("/ecommerce/v2/customers/update-token")
    @Headers({
            "No-Cart-Id: true"
    })
    Observable<Void> updatePcoWithUserAccessDetails(@Body UpdatePcoUserAccessDetailsRequest acceptShopScanTermsRequest);
}
