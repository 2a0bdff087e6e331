/*
 * Declares the place-search contract: autocomplete to app Place lists, and lookup of one Places
 * place by its id.
 */
package com.allelin.cnc;

import com.allelin.common.api.models.Place;

import io.reactivex.Observable;

import java.util.List;

public interface IGooglePlacesService {
    Observable<List<Place>> queryAutocompletePlaces(final String query);

    Observable<com.google.android.libraries.places.compat.Place> requestPlaceById(final String placeId);
}
