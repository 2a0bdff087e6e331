/*
 * Dagger factory for the IPickupLocationUseCase binding. It holds one Provider per dependency, and
 * each get() resolves all three and passes the results to the static provision method, which calls
 * the module. The static create() builds the factory, and the static provide method lets a caller
 * run the provision with values it already holds. The factory builds a new use case on every get()
 * and keeps no instance itself.
 */
package com.allelin.common.di.modules.usecases;

import com.allelin.cnc.usecases.pickuplocation.IPickupLocationUseCase;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.repositories.PickupLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory implements
        Factory<IPickupLocationUseCase> {
  private final Provider<PickupLocationRepository> pickupLocationRepositoryProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  public PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory(
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDRxPreferences> preferencesProvider) {
    this.pickupLocationRepositoryProvider = pickupLocationRepositoryProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IPickupLocationUseCase get() {
    // Providers are resolved in argument order when a use case is requested, not when the factory
    // is built, so each dependency is fetched only at that point.
    return provideIPickupLocationUseCase(pickupLocationRepositoryProvider.get(), bannerManagerProvider.get(), preferencesProvider.get());
  }

  public static PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory create(
      Provider<PickupLocationRepository> pickupLocationRepositoryProvider,
      Provider<IBannerManager> bannerManagerProvider, Provider<LDRxPreferences> preferencesProvider) {
    return new PickupLocationUseCasesModule_ProvideIPickupLocationUseCaseFactory(pickupLocationRepositoryProvider, bannerManagerProvider, preferencesProvider);
  }

  public static IPickupLocationUseCase provideIPickupLocationUseCase(
      PickupLocationRepository pickupLocationRepository, IBannerManager bannerManager, LDRxPreferences preferences) {
    // If the module method returns null, the call fails here with a NullPointerException carrying
    // this message instead of injecting null.
    return Preconditions.checkNotNull(PickupLocationUseCasesModule.provideIPickupLocationUseCase(pickupLocationRepository, bannerManager, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
