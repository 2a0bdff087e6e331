/*
 * Location search contract: search text changes, clicked and resolved places, and selected pickup
 * locations, each as a stream.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.api.models.Place;
import com.allelin.common.db.entity.PickupLocation;

import io.reactivex.Observable;

public interface ISearchLocationViewController {

    Observable<Place> getSearchItemClickedAsObservable();

    Observable<PickupLocation> getPickupItemSelectedAsObservable();

    Observable<CharSequence> getUserSearchChanges();

    Observable<Place> getSearchItemResultAsObservable();
}
