package com.allelin.common.api;

import com.allelin.common.api.models.UpdateLoyaltyPreferencesRequest;
import com.allelin.common.api.models.UpdatePcoUserAccessDetailsRequest;
import com.allelin.common.api.models.loyalty.OfferDetailsResponse;
import com.allelin.common.api.models.loyalty.OfferResponse;
import com.allelin.common.api.models.loyalty.OffersResponse;

import io.reactivex.Observable;

/**
 * Loyalty Service API interface, names are important.
 */
public interface LoyaltyServiceApi {

    /**
     * This method will get all the available offers
     */
    interface getOffers {
        Observable<Response<OffersResponse>> asObservable();
    }

    /**
     * This method will get the details of an offer
     */
    interface getOfferDetails {
        Observable<Response<OfferDetailsResponse>> asObservable(String offerId);
    }

    /**
     * This method will save an offer
     */
    interface saveOffer {
        /**
         * saveOffer and unsaveOffer take the same offerId and emit OfferResponse.
         */
        Observable<Response<OfferResponse>> asObservable(String offerId);
    }

    /**
     * This method will unsave an offer
     */
    interface unsaveOffer {
        Observable<Response<OfferResponse>> asObservable(String offerId);
    }

    interface updateLoyaltyPreferences {
        /**
         * The emitted type is the request model itself, so the reply is read as the updated
         * preferences.
         */
        Observable<Response<UpdateLoyaltyPreferencesRequest>> asObservable(
                UpdateLoyaltyPreferencesRequest loyaltyPreferencesRequest);
    }

    /**
     * This method will update the PCO account with the user access details
     */
    interface updatePcoWithUserAccessDetails {
        /**
         * The payload is Void; only success or failure is reported.
         */
        Observable<Response<Void>> asObservable(UpdatePcoUserAccessDetailsRequest updatePcoRequest);
    }
}
