/*
 * Stand-in for com.google.android.libraries.places.compat.GeoDataClient (Places compat library,
 * no registry serves it). Predictions and place lookups come from the place list it was given.
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class GeoDataClient {

    private final List<PlaceCatalog.Entry> places;

    GeoDataClient(List<PlaceCatalog.Entry> places) {
        this.places = places;
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (query != null) {
            for (PlaceCatalog.Entry entry : places) {
                if (entry.matches(query)
                        && (filter == null || filter.accepts(entry.country, entry.types))
                        && (bounds == null || bounds.contains(entry.latLng))) {
                    predictions.add(entry.asPrediction());
                }
            }
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String placeId : placeIds) {
            for (PlaceCatalog.Entry entry : places) {
                if (entry.id.equals(placeId)) {
                    found.add(entry);
                }
            }
        }
        if (found.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }
}
