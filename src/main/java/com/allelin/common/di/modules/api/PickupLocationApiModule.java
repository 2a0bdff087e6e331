/*
 * Binds the pickup-location Retrofit service, a timeslot lookup function and a singleton
 * PickupLocationRepository. The repository combines the service, the database's pickup location
 * manager, NetworkRequestManager and the banner manager.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.PickupLocationServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.PickupLocationService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.repositories.PickupLocationRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class PickupLocationApiModule {

    @Provides
    @Singleton
    PickupLocationService providePickupLocationService(Retrofit retrofit) {
        return retrofit.create(PickupLocationService.class);
    }

    @Provides
    PickupLocationServiceApi.getTimeslots getTimeslots(PickupLocationService pickupLocationService, NetworkRequestManager networkRequestManager, IBannerManager bannerManager, LDDatabase database) {
        // The banner identifier is read on each invocation, so timeslots follow whichever banner
        // is current when the function is called; the request then goes through the network chain.
        return identifier -> pickupLocationService.getTimeslots(bannerManager.getBanner().getIdentifier(), identifier)
                .compose(networkRequestManager.networkChain());
    }

    @Provides
    @Singleton
    PickupLocationRepository providePickupLocationRepository(PickupLocationService pickupLocationService, LDDatabase database, NetworkRequestManager networkRequestManager, IBannerManager bannerManager) {
        // Only the pickup location manager is taken from the database, fetched once when the
        // singleton repository is built.
        return new PickupLocationRepository(pickupLocationService, database.getPickupLocationManager(), networkRequestManager, bannerManager);
    }
}
