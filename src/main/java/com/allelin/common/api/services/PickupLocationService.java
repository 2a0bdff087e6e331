/*
 * Retrofit interface for pickup locations, returning each result as a Maybe: the location list, a
 * single location, the next free timeslots for several locations, and one location's timeslots.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse;
import com.allelin.common.api.models.common.PickupLocationResponse;
import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot;

import io.reactivex.Maybe;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PickupLocationService {
    @GET("/ecommerce/v2/pickup-locations")
    Maybe<List<PickupLocationResponse>> getPickupLocations(@Query("showSpecialSecretStores") boolean showSpecialSecretStores);

    @GET("/ecommerce/v2/pickup-locations/{pickupLocationId}")
    Maybe<PickupLocationResponse> getPickupLocation(@Path("pickupLocationId")  String pickupLocationId);

    /**
     * Retrofit repeats the pickupLocationIds query parameter once for each element of the
     * Iterable; for example, ids A and B give pickupLocationIds=A&pickupLocationIds=B.
     */
    @GET("/ecommerce/v2/{baseSiteId}/pickup-locations/nextAvailableTimeslots")
    Maybe<PickupLocationNextTimeslot> getNextAvailableTimeslots(
        @Path("baseSiteId")  String baseSiteId,
        @Query("pickupLocationIds") Iterable<String> pickupLocationIds
    );

    @GET("/ecommerce/v2/{baseSiteId}/pickup-locations/{pickupLocationId}/timeslots")
    Maybe<PickupLocationTimeslotResponse> getTimeslots(
        @Path("baseSiteId") String baseSiteId,
        @Path("pickupLocationId") String pickupLocationId
    );
}
