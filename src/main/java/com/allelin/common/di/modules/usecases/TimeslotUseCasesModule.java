/*
 * Dagger module that binds ITimeslotSuggestionUseCase to a TimeslotSuggestionUseCase, which
 * depends on the IPickupLocationUseCase that PickupLocationUseCasesModule supplies.
 */
package com.allelin.common.di.modules.usecases;

import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.cnc.usecases.timeslot.TimeslotSuggestionUseCase;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.repositories.PickupLocationRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface TimeslotUseCasesModule {

    @Singleton
    @Provides
    static ITimeslotSuggestionUseCase provideITimeslotSuggestionUseCase(AppInfoRepository appInfoRepository,
                                                                        PickupLocationRepository pickupLocationRepository,
                                                                        IPickupLocationUseCase pickupLocationUseCase) {

        // The constructor takes the pickup use case first, so its argument order differs from this
        // method's parameter order, and each argument must stay matched by type when either
        // signature changes.
        return new TimeslotSuggestionUseCase(pickupLocationUseCase, appInfoRepository, pickupLocationRepository);
    }
}
