/*
 * Watches the device's location on a timer and publishes the nearest eligible pickup location
 * whose geofence the device is inside. start() builds the chain below. The heartbeat interval from
 * AppInfo, or a forced scan, drives a repeating timer. Each tick fetches one high-accuracy
 * location fix and the authenticated user's scan-and-go pickup locations, then picks a match.
 * Matches, plus locations pushed through forceShopAndScanDebug, go into a BehaviorSubject that
 * callers read through getGeofenceEntered(). stop() disposes the chain built by the latest
 * start().
 */
package com.allelin.common.db;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.repositories.PickupLocationRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class GeofenceMonitor {

    private final SessionManager siteInfoManager;
    private final AppInfoRepository appInfoRepository;
    /**
     * Locations pushed here skip the distance and eligibility checks and are emitted as entered.
     */
    private BehaviorSubject<PickupLocation> forceSnsDebug = BehaviorSubject.create();
    private Disposable geofenceSubscription;

    private final LDRxPreferences preferences;
    private final ReactiveLocationProvider reactiveLocationProvider;
    /**
     * Being a BehaviorSubject, it replays the latest entered location to each new subscriber.
     */
    private BehaviorSubject<Optional<PickupLocation>> geofenceEnteredSubject = BehaviorSubject.create();
    /**
     * Exposed through hide(), so callers can only observe and cannot push values into the subject.
     */
    private Observable<Optional<PickupLocation>> geofenceEntered = geofenceEnteredSubject.hide();
    private final PickupLocationRepository pickupLocationRepository;
    /**
     * Each emission restarts the scan timer in start(), which gives an immediate scan.
     */
    private PublishSubject<Object> forceGeofenceScan = PublishSubject.create();

    @Inject public GeofenceMonitor(SessionManager siteInfoManager,
        AppInfoRepository appInfoRepository, LDRxPreferences preferences,
        ReactiveLocationProvider reactiveLocationProvider, PickupLocationRepository pickupLocationRepository) {
        this.siteInfoManager = siteInfoManager;
        this.appInfoRepository = appInfoRepository;
        this.preferences = preferences;
        this.reactiveLocationProvider = reactiveLocationProvider;
        this.pickupLocationRepository = pickupLocationRepository;
    }

    public Observable<Optional<PickupLocation>> getGeofenceEntered() {
        return geofenceEntered;
    }

    public void forceShopAndScanDebug(PickupLocation pickupLocation) {
        forceSnsDebug.onNext(pickupLocation);
    }

    public void forceGeofenceScan() {
        // The emitted value is ignored. Only the fact that an emission happened is used, to
        // restart the timer.
        forceGeofenceScan.onNext(com.allelin.common.util.Object.NULL);
    }

    public void start(Context context) {
        // distinctUntilChanged keeps an unchanged interval from restarting the timer. The
        // startWith makes the first tick fire without any force. The second switchMap drops the
        // old timer each time the interval changes or a scan is forced. Example with an interval
        // of 60: ticks come at 0, 60 and 120 seconds. A force at 90 ticks at once and then at 150
        // and 210. Ticks that arrive while location services are off are filtered out on the main
        // thread.
        Observable<Long> pickupLocationIntervalObservable = appInfoRepository.get()
            .map(AppInfo::getHeartbeatIntervalSeconds)
            .distinctUntilChanged()
            .map(Integer::longValue)
            .switchMap(interval -> forceGeofenceScan.startWith(com.allelin.common.util.Object.NULL).map(o -> interval))
            .switchMap(interval -> Observable.interval(0, interval, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .filter(aLong -> LDUtilities.isLocationServicesEnabled(context));

        // Each tick asks for one high-accuracy fix. A failed request is logged and then completes
        // empty, so one error never ends the whole chain. flatMap lets overlapping requests run
        // side by side.
        Observable<Optional<PickupLocation>> pickupLocationObservable = pickupLocationIntervalObservable
                .map(aLong -> LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1))
                .flatMap(locationRequest -> reactiveLocationProvider.getUpdatedLocation(locationRequest)
                        .doOnError(throwable -> LDLog.d("Geofence", "Location request failed: " + throwable))
                        .onErrorResumeNext(Observable.<Location>empty()))
                .flatMap(location -> requestPickupLocations().filter(locations -> !locations.isEmpty()), (location, pickupLocations) -> {
                    // Users who have not entered the code only match locations where in-store mode
                    // is open to the public. The flag defaults to false.
                    Boolean cncSecretEntered = preferences.getSharedPreferences().getBoolean("cnc_secret_code_entered", false);
                    // Locations are walked nearest first. A location that is inside its radius but
                    // not eligible is skipped in favour of the next one. The walk stops at the
                    // first location outside its own radius, so farther locations are never
                    // checked, even if their radius is larger.
                    for (PickupLocation pickupLocation : sortPickupLocations(location, pickupLocations)) {
                        boolean geofenceEntered = pickupLocation != null && LDUtilities.getDistanceToPickupLocation(pickupLocation.getGeoPoint(), location) < pickupLocation.getGeoFenceRadius();

                        if (geofenceEntered && (pickupLocation.getFeatures().getInstoreModeAvailableToPublic() || cncSecretEntered)) {
                            return Optional.create(pickupLocation);
                        } else {
                            if (!geofenceEntered) {
                                break;
                            }
                        }
                    }

                    return Optional.nill();
                });

        // Empty results are filtered out, so the subject keeps its last present value after the
        // device moves away. Debug pushes reach the same subject as real matches.
        geofenceSubscription = Observable.merge(pickupLocationObservable,
                forceSnsDebug.map(Optional::create)
                        .compose(LDTranformers.bind(geofenceEnteredSubject)))
                .filter(Optional::isPresent)
                .compose(LDTranformers.bind(geofenceEnteredSubject)).
                subscribe();
    }

    public void stop() {
        // The null check lets stop() be called before start(). The isDisposed check avoids
        // disposing twice.
        if (geofenceSubscription != null && !geofenceSubscription.isDisposed()) {
            geofenceSubscription.dispose();
        }
    }

    private Observable<List<PickupLocation>> requestPickupLocations() {
        // Uses only the current session state, because take(1) stops there. Users who are not
        // authenticated get an empty list and never match. Only locations with scan-and-go enabled
        // are kept.
        return siteInfoManager.getSessionStateAsObservable()
                .take(1)
                .doOnNext(sessionState -> LDLog.d("Geofence", "Requesting pickup locations for state " + sessionState))
                .flatMap(sessionState -> sessionState.isAuthed() ? pickupLocationRepository.getPickupLocations() : Observable.<List<PickupLocation>>just(new ArrayList<>()))
                .flatMapSingle(locations -> Observable.fromIterable(locations)
                        .filter(pickupLocation -> pickupLocation.getFeatures().getScanAndGo())
                        .toList());
    }

    /**
     * Sorts the given list in place by straight-line distance from the fix, using
     * Location.distanceTo, and returns that same list. The radius test in start() uses
     * LDUtilities.getDistanceToPickupLocation instead.
     */
    private List<PickupLocation> sortPickupLocations(Location location, List<PickupLocation> pickupLocations) {
        LDLog.d("Geofence", "Reorganizing pickup locations for device location (" + location.getLatitude() + ", " + location.getLongitude() + ")");
        Collections.sort(pickupLocations, (pickupLocation1, pickupLocation2) -> {
            Location location1 = new Location("");
            location1.setLatitude(pickupLocation1.getGeoPoint().getLatitude());
            location1.setLongitude(pickupLocation1.getGeoPoint().getLongitude());
            Location location2 = new Location("");
            location2.setLatitude(pickupLocation2.getGeoPoint().getLatitude());
            location2.setLongitude(pickupLocation2.getGeoPoint().getLongitude());
            return Float.compare(location.distanceTo(location1), location.distanceTo(location2));
        });
        return pickupLocations;
    }

}
