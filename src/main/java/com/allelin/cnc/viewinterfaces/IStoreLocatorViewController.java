/*
 * Streams the store locator's map and search events to its presenter: camera target, map-loaded
 * state, selected location id, zoom level, the place being zoomed to, search submissions and
 * my-location taps.
 */
package com.allelin.cnc.viewinterfaces;

import com.google.android.gms.maps.model.LatLng;
import com.allelin.common.api.models.Place;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IStoreLocatorViewController extends ILocationProviderViewController, IRxViewController {

    Observable<LatLng> getMapLocationTargetAsObservable();

    Observable<Boolean> getMapLoadedAsObservable();

    Observable<String> getSelectedLocationIdAsObservable();

    Observable<Place> getZoomingToLocationAsObservable();

    Observable<Float> getMapZoomLevelAsObservable();

    Observable<Unit> getMyLocationClickedAsObservable();

    Observable<Unit> getLocationCanBeRequestedAsObservable();

    Observable<String> getSearchQuerySubmittedAsObservable();

    /**
     * The three filter streams emit only Unit, so which stream fired is what tells the chosen
     * filter.
     */
    Observable<Unit> getAllLocationsFilterAsObservable();

    Observable<Unit> getAllStorePickUpLocationsFilterAsObservable();

    Observable<Unit> getAllPickUpLocationsFilterAsObservable();
}
