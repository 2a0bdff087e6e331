package com.allelin.common.api;

import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse;
import com.allelin.common.api.models.common.PickupLocationResponse;
import com.allelin.common.api.models.pickupLocation.PickupLocationNextTimeslot;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Pickup location service API interface. Names are important
 */
public interface PickupLocationServiceApi {

    /**
     * This method will get all the pickup locations
     */
    interface getPickupLocations {
        /**
         * Maybe may complete empty; invalidateCache true asks for a refetch instead of cached
         * data.
         */
        Maybe<Response<List<PickupLocationResponse>>> asObservable(boolean invalidateCache);
    }

    /**
     * This method will get the available timeslots for the current customer
     */
    interface getTimeslots {
        /**
         * Maybe may complete without a value, so subscribers must handle completion with no
         * emission.
         */
        Maybe<Response<PickupLocationTimeslotResponse>> asObservable(String locationId);
    }

    /**
     * This method will return the details of a pickup location
     */
    interface getPickupLocation {
        Maybe<Response<PickupLocationResponse>> asObservable(String locationId);
    }

    /**
     * This method will return the next available time slot for a set of pickup locations
     */
    interface getNextAvailableTimeslots {
        /**
         * Takes several ids at once; an empty Iterable is allowed by the type.
         */
        Maybe<Response<PickupLocationNextTimeslot>> asObservable(Iterable<String> locationIds);
    }
}
