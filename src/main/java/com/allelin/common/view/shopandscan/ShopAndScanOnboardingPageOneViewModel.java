/*
 * Exposes the name of the pickup location whose geofence was entered, derived from the geofence
 * monitor's stream unwrapped through RxOptional. init must run before getShopName, which returns
 * null until then.
 */
package com.allelin.common.view.shopandscan;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.db.GeofenceMonitor;
import com.allelin.common.db.entity.PickupLocation;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShopAndScanOnboardingPageOneViewModel {
    private final GeofenceMonitor geofenceMonitor;

    private Observable<String> shopName;

    @Inject
    public ShopAndScanOnboardingPageOneViewModel(GeofenceMonitor geofenceMonitor) {
        this.geofenceMonitor = geofenceMonitor;
    }

    public Observable<String> getShopName() {
        return shopName;
    }

    public void init() {
            shopName = geofenceMonitor.getGeofenceEntered()
                    .compose(RxOptional.unwrap())
                    .map(PickupLocation::getName);
    }
}
