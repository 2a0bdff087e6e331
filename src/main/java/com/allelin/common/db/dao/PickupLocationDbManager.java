/*
 * Declares the pickup location store on top of the shared IBaseDao operations, adding a query by
 * id, a query for all locations and a clear. getPickupLocationAsObservable narrows the by-id list
 * query to its first element.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.PickupLocation;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public abstract class PickupLocationDbManager implements IBaseDao<PickupLocation> {

    public abstract Flowable<List<PickupLocation>> getPickupLocation(String id);

    public Flowable<PickupLocation> getPickupLocationAsObservable(String id) {
        return getPickupLocation(id)
                .filter(new Predicate<List<PickupLocation>>() {
                    @Override
                    public boolean test(List<PickupLocation> pickupLocation) {
                        // Empty lists are dropped instead of mapped, so while no location matches
                        // the id nothing is emitted, and get(0) below never sees an empty list.
                        return !pickupLocation.isEmpty();
                    }
                })
                .map(new Function<List<PickupLocation>, PickupLocation>() {
                    @Override
                    public PickupLocation apply(List<PickupLocation> pickupLocation) {
                        return pickupLocation.get(0);
                    }
                });
    }

    public abstract Flowable<List<PickupLocation>> getPickupLocationsAsObservable();

    public abstract void clear();
}
