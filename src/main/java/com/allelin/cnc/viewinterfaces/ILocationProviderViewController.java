/*
 * Adds default location helpers to a permissions-aware view controller. requestLocationPermissions
 * asks for fine and coarse location and turns each permission result into Unit, whether granted or
 * not. getCurrentLocation checks both permissions when subscribed, then either asks the location
 * provider for a single high-accuracy fix wrapped in an Optional or emits an empty Optional.
 */
package com.allelin.cnc.viewinterfaces;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.allelin.cart.optionals.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration;

/**
 * An {@link IRxPermissionsViewController} that provides access to the user's current
 * location.
 */
public interface ILocationProviderViewController extends IRxPermissionsViewController {

    /**
     * requestEach emits once per requested permission, so subscribers get two Unit values here,
     * and the grant result is dropped.
     */
    default Observable<Unit> requestLocationPermissions() {
        return getRxPermissions()
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(permission -> Unit.INSTANCE);
    }

    /**
     * The lint warning is suppressed because the location request is only reached after both
     * permissions were found granted.
     */
    @SuppressLint("MissingPermission")
    default Observable<Optional<Location>> getCurrentLocation() {
        // fromCallable defers the check to subscription time, so permission state is read fresh on
        // each subscribe; both permissions must be granted.
        return Observable.fromCallable(() ->
                getRxPermissions().isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && getRxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                .flatMap(b -> {
                    if (b) {
                        // setNumUpdates(1) limits the request to one location fix.
                        LocationRequest request = LocationRequest.create()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1).setInterval(100);
                        return new ReactiveLocationProvider(getActivity(), ReactiveLocationProviderConfiguration.builder()
                                .setRetryOnConnectionSuspended(true)
                                .build())
                                .getUpdatedLocation(request)
                                .map(Optional::new);
                    } else {
                        // Without permission the stream still emits once, with an empty Optional,
                        // instead of failing.
                        return Observable.just(new Optional<>(null));
                    }
                });
    }
}
