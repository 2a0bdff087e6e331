/*
 * Wraps GeoDataClient requests as RxJava Observables. Each subscription starts a new request and,
 * on completion, emits one value and then completes, or emits an error. Autocomplete uses a filter
 * built once in the constructor, restricted to country CA and type filter 1007. Predictions are
 * frozen and their buffer closed before being turned into app Place models.
 */
package com.allelin.cnc;

import android.content.Context;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Places;
import com.allelin.common.api.models.Place;
import com.allelin.common.util.LDLog;

import io.reactivex.Observable;

import java.util.List;

public class GooglePlacesService implements IGooglePlacesService {

    private static final String TAG = "GooglePlacesService";

    private GeoDataClient mGeoDataClient;

    private AutocompleteFilter filter;

    public GooglePlacesService(Context context) {
        mGeoDataClient = Places.getGeoDataClient(context);
        // One filter object is shared by every autocomplete query from this instance.
        this.filter = new AutocompleteFilter.Builder().setCountry("CA").setTypeFilter(1007).build();
    }

    @Override
    public Observable<List<Place>> queryAutocompletePlaces(final String query) {
        // No request is sent until subscription. Passing null for the bounds means no location
        // bias.
        return Observable.create(emitter -> mGeoDataClient.getAutocompletePredictions(query, null, filter).addOnCompleteListener(t -> {
            try {
                // getResult throws for a failed task, and the catch passes that on to the
                // subscriber. freezeAndClose copies the predictions into a list and releases the
                // buffer before conversion.
                emitter.onNext(Place.from(DataBufferUtils.freezeAndClose((AutocompletePredictionBufferResponse) t.getResult())));
                emitter.onComplete();
            } catch (RuntimeException e) {
                // The error goes to the subscriber before it is logged.
                emitter.onError(e);
                LDLog.e(TAG, "Google Places API error: " + e.toString());
            }
        }));
    }

    @Override
    public Observable<com.google.android.libraries.places.compat.Place> requestPlaceById(final String placeId) {
        return Observable.create(phaser -> mGeoDataClient.getPlaceById(placeId).addOnCompleteListener(task -> {
            try {
                // Only the first place is emitted. A failed task throws from getResult,
                // and the error is passed to the subscriber.
                phaser.onNext(task.getResult().get(0));
                phaser.onComplete();
            } catch (RuntimeException error) {
                phaser.onError(error);
                LDLog.e(TAG, "Place query did not complete: ", error);
            }
        }));
    }

}
