/*
 * Dagger module that binds IPickupLocationUseCase to a PickupLocationUseCase built from the pickup
 * location repository, the banner manager and the preferences wrapper.
 */
package com.allelin.common.di.modules.usecases;

import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.cnc.usecases.pickuplocation.PickupLocationUseCase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.repositories.PickupLocationRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface PickupLocationUseCasesModule {

    @Singleton
    @Provides
    static IPickupLocationUseCase provideIPickupLocationUseCase(PickupLocationRepository pickupLocationRepository,
                                                                IBannerManager bannerManager,
                                                                LDRxPreferences preferences) {
        return new PickupLocationUseCase(pickupLocationRepository, bannerManager, preferences);
    }
}
