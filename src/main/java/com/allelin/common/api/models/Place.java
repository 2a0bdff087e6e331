package com.allelin.common.api.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Model that represents an autocomplete predicition from the Google Places API.
 */
@Data
public class Place {
    private String placeId;
    private String name;
    private String subtitle;
    private double longitude;
    private double latitude;
    private List<Integer> placeTypes;

    /**
     * Instantiate a {@link Place} object based on an {@link AutocompletePrediction}.
     *
     * @param prediction The {@link AutocompletePrediction} that results from searching destinations.
     * @return the {@link Place} representing the prediction.
     */
    public static Place from(AutocompletePrediction prediction) {
        // Predictions carry no coordinates here, so longitude and latitude stay at 0.0 for places
        // built this way.
        Place place = new Place();
        place.placeId = prediction.getPlaceId();
        // A null style asks for plain text with no match highlighting.
        place.name = prediction.getPrimaryText(null).toString();
        place.subtitle = prediction.getSecondaryText(null).toString();
        place.placeTypes = prediction.getPlaceTypes();

        return place;
    }

    /**
     * Instantiate a {@link Place} object based on an {@link com.google.android.libraries.places.compat.Place}.
     *
     * @param googlePlace the {@link com.google.android.libraries.places.compat.Place} that results from searching destinations.
     * @return the {@link Place} representing the Google place.
     */
    public static Place from(com.google.android.libraries.places.compat.Place googlePlace) {
        Place place = new Place();
        place.placeId = googlePlace.getId();
        place.name = googlePlace.getName().toString();
        place.subtitle = googlePlace.getAddress().toString();
        // Unlike the prediction path, this fills in real coordinates from the Google place.
        LatLng latLng = googlePlace.getLatLng();
        place.longitude = latLng.longitude;
        place.latitude = latLng.latitude;
        place.placeTypes = googlePlace.getPlaceTypes();

        return place;
    }

    /**
     * Get a list of {@link Place} objects based on an list of {@link AutocompletePrediction}.
     *
     * @param predictions the list of {@link AutocompletePrediction} that results from searching destinations.
     * @return the list of {@link Place} objects.
     */
    public static List<Place> from(List<AutocompletePrediction> predictions) {
        // An empty input list gives an empty result, and the order of the predictions is kept.
        List<Place> places = new ArrayList<>();
        for (AutocompletePrediction prediction : predictions) {
            places.add(Place.from(prediction));
        }

        return places;
    }
}
