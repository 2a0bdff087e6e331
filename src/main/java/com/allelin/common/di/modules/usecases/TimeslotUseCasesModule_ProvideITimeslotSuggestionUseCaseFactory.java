/*
 * Dagger factory for the ITimeslotSuggestionUseCase binding. It keeps Providers for the app info
 * repository, the pickup location repository and the pickup location use case, resolves them on
 * each get() and passes them to the static provision method, which calls the module. The static
 * create() builds the factory, and the static provide method lets a caller supply the three values
 * directly. No instance is cached here, so each get() produces a new use case.
 */
package com.allelin.common.di.modules.usecases;

import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory implements
        Factory<ITimeslotSuggestionUseCase> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<PickupLocationRepository> pickupLocationRepositoryProvider;

  private final Provider<IPickupLocationUseCase> pickupLocationUseCaseProvider;

  public TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<IPickupLocationUseCase> pickupLocationUseCaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.pickupLocationUseCaseProvider = pickupLocationUseCaseProvider;
  }

  @Override
  public ITimeslotSuggestionUseCase get() {
    // The pickup location use case comes from its own provider here, so that binding is resolved,
    // or built, each time this factory's get() runs.
    return provideITimeslotSuggestionUseCase(appInfoRepositoryProvider.get(), pickupLocationRepositoryProvider.get(), pickupLocationUseCaseProvider.get());
  }

  public static TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<IPickupLocationUseCase> pickupLocationUseCaseProvider) {
    return new TimeslotUseCasesModule_ProvideITimeslotSuggestionUseCaseFactory(appInfoRepositoryProvider, pickupLocationRepositoryProvider, pickupLocationUseCaseProvider);
  }

  public static ITimeslotSuggestionUseCase provideITimeslotSuggestionUseCase(
      AppInfoRepository appInfoRepository, PickupLocationRepository pickupLocationRepository,
      IPickupLocationUseCase pickupLocationUseCase) {
    // If the module returns null, the call fails here with a NullPointerException carrying this
    // message, so null is never injected.
    return Preconditions.checkNotNull(TimeslotUseCasesModule.provideITimeslotSuggestionUseCase(appInfoRepository, pickupLocationRepository, pickupLocationUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
