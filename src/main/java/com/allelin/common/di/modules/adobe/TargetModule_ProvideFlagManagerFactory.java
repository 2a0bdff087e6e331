/*
 * Builds the IFlagManager from fourteen dependencies, an LDRxPreferences, a
 * TargetService.PrefetchContent and twelve TargetService experience fetchers, by passing them to
 * TargetModule.provideFlagManager. The constructor and create only store Providers; nothing is
 * resolved until get runs, which calls each Provider's get once and forwards the values, in a
 * fixed order, to the static provideFlagManager. That static method is the single route to
 * TargetModule and throws NullPointerException if the module returns null. Unlike the
 * argument-free factories in this package, this one holds state and is not a singleton.
 */
package com.allelin.common.di.modules.adobe;

import com.allelin.common.util.IFlagManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TargetModule_ProvideFlagManagerFactory implements Factory<IFlagManager> {
  /**
   * Resolved once per get call; its value becomes the first argument to
   * TargetModule.provideFlagManager.
   */
  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<TargetService.PrefetchContent> prefetchTargetContentProvider;

  private final Provider<TargetService.FetchCartLegacyModeV2Experience> fetchCartLegacyModeV2ExperienceProvider;

  private final Provider<TargetService.FetchCartUiModeExperience> fetchCartUiModeExperienceProvider;

  private final Provider<TargetService.FetchCheckoutMessageExperience> fetchCheckoutMessageExperienceProvider;

  /**
   * Holds the FetchLegacyCartMarketplaceBannerExperience provider, whose value is passed sixth,
   * between the checkout message and static homepage tile fetchers.
   */
  private final Provider<TargetService.FetchLegacyCartMarketplaceBannerExperience> marketplaceBannerExperienceProvider;

  private final Provider<TargetService.FetchStaticHomepageTileExperience> fetchStaticHomepageTileExperienceProvider;

  private final Provider<TargetService.FetchMedalliaExperience> fetchMedalliaExperienceProvider;

  private final Provider<TargetService.FetchTimeslotExpirationMessageExperience> fetchTimeslotExpirationMessageExperienceProvider;

  private final Provider<TargetService.FetchNewsAndUpdatesExperience> fetchNewsAndUpdatesExperienceProvider;

  private final Provider<TargetService.FetchProductTileV2Experience> fetchProductTileV2ExperienceProvider;

  private final Provider<TargetService.FetchProductFacadeExperience> fetchProductFacadeExperienceProvider;

  private final Provider<TargetService.FetchProductFacadeV3Experience> fetchProductFacadeV3ExperienceProvider;

  private final Provider<TargetService.FetchPCORedemptionExperience> fetchPCORedemptionExperienceProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency; the
   * parameter order must stay aligned with the argument order in get, or values of matching types
   * would only be caught by the compiler if the types differ.
   */
  public TargetModule_ProvideFlagManagerFactory(Provider<LDRxPreferences> preferencesProvider,
      Provider<TargetService.PrefetchContent> prefetchTargetContentProvider,
      Provider<TargetService.FetchCartLegacyModeV2Experience> fetchCartLegacyModeV2ExperienceProvider,
      Provider<TargetService.FetchCartUiModeExperience> fetchCartUiModeExperienceProvider,
      Provider<TargetService.FetchCheckoutMessageExperience> fetchCheckoutMessageExperienceProvider,
      Provider<TargetService.FetchLegacyCartMarketplaceBannerExperience> marketplaceBannerExperienceProvider,
      Provider<TargetService.FetchStaticHomepageTileExperience> fetchStaticHomepageTileExperienceProvider,
      Provider<TargetService.FetchMedalliaExperience> fetchMedalliaExperienceProvider,
      Provider<TargetService.FetchTimeslotExpirationMessageExperience> fetchTimeslotExpirationMessageExperienceProvider,
      Provider<TargetService.FetchNewsAndUpdatesExperience> fetchNewsAndUpdatesExperienceProvider,
      Provider<TargetService.FetchProductTileV2Experience> fetchProductTileV2ExperienceProvider,
      Provider<TargetService.FetchProductFacadeExperience> fetchProductFacadeExperienceProvider,
      Provider<TargetService.FetchProductFacadeV3Experience> fetchProductFacadeV3ExperienceProvider,
      Provider<TargetService.FetchPCORedemptionExperience> fetchPCORedemptionExperienceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.prefetchTargetContentProvider = prefetchTargetContentProvider;
    this.fetchCartLegacyModeV2ExperienceProvider = fetchCartLegacyModeV2ExperienceProvider;
    this.fetchCartUiModeExperienceProvider = fetchCartUiModeExperienceProvider;
    this.fetchCheckoutMessageExperienceProvider = fetchCheckoutMessageExperienceProvider;
    this.marketplaceBannerExperienceProvider = marketplaceBannerExperienceProvider;
    this.fetchStaticHomepageTileExperienceProvider = fetchStaticHomepageTileExperienceProvider;
    this.fetchMedalliaExperienceProvider = fetchMedalliaExperienceProvider;
    this.fetchTimeslotExpirationMessageExperienceProvider = fetchTimeslotExpirationMessageExperienceProvider;
    this.fetchNewsAndUpdatesExperienceProvider = fetchNewsAndUpdatesExperienceProvider;
    this.fetchProductTileV2ExperienceProvider = fetchProductTileV2ExperienceProvider;
    this.fetchProductFacadeExperienceProvider = fetchProductFacadeExperienceProvider;
    this.fetchProductFacadeV3ExperienceProvider = fetchProductFacadeV3ExperienceProvider;
    this.fetchPCORedemptionExperienceProvider = fetchPCORedemptionExperienceProvider;
  }

  @Override
  public IFlagManager get() {
    // Resolves every Provider on each call, left to right, then hands the results to
    // provideFlagManager; for example fetchCartUiModeExperienceProvider feeds the fourth argument,
    // matching fetchCartUIModeExperience there. A Provider that throws stops the call before
    // TargetModule is reached, and since nothing is cached, repeated get calls reach TargetModule
    // again.
    return provideFlagManager(preferencesProvider.get(), prefetchTargetContentProvider.get(), fetchCartLegacyModeV2ExperienceProvider.get(), fetchCartUiModeExperienceProvider.get(), fetchCheckoutMessageExperienceProvider.get(), marketplaceBannerExperienceProvider.get(), fetchStaticHomepageTileExperienceProvider.get(), fetchMedalliaExperienceProvider.get(), fetchTimeslotExpirationMessageExperienceProvider.get(), fetchNewsAndUpdatesExperienceProvider.get(), fetchProductTileV2ExperienceProvider.get(), fetchProductFacadeExperienceProvider.get(), fetchProductFacadeV3ExperienceProvider.get(), fetchPCORedemptionExperienceProvider.get());
  }

  /**
   * Returns a fresh factory on every call, unlike the holder-based factories for the individual
   * experiences, because this one carries its fourteen Providers.
   */
  public static TargetModule_ProvideFlagManagerFactory create(
      Provider<LDRxPreferences> preferencesProvider,
      Provider<TargetService.PrefetchContent> prefetchTargetContentProvider,
      Provider<TargetService.FetchCartLegacyModeV2Experience> fetchCartLegacyModeV2ExperienceProvider,
      Provider<TargetService.FetchCartUiModeExperience> fetchCartUiModeExperienceProvider,
      Provider<TargetService.FetchCheckoutMessageExperience> fetchCheckoutMessageExperienceProvider,
      Provider<TargetService.FetchLegacyCartMarketplaceBannerExperience> marketplaceBannerExperienceProvider,
      Provider<TargetService.FetchStaticHomepageTileExperience> fetchStaticHomepageTileExperienceProvider,
      Provider<TargetService.FetchMedalliaExperience> fetchMedalliaExperienceProvider,
      Provider<TargetService.FetchTimeslotExpirationMessageExperience> fetchTimeslotExpirationMessageExperienceProvider,
      Provider<TargetService.FetchNewsAndUpdatesExperience> fetchNewsAndUpdatesExperienceProvider,
      Provider<TargetService.FetchProductTileV2Experience> fetchProductTileV2ExperienceProvider,
      Provider<TargetService.FetchProductFacadeExperience> fetchProductFacadeExperienceProvider,
      Provider<TargetService.FetchProductFacadeV3Experience> fetchProductFacadeV3ExperienceProvider,
      Provider<TargetService.FetchPCORedemptionExperience> fetchPCORedemptionExperienceProvider) {
    return new TargetModule_ProvideFlagManagerFactory(preferencesProvider, prefetchTargetContentProvider, fetchCartLegacyModeV2ExperienceProvider, fetchCartUiModeExperienceProvider, fetchCheckoutMessageExperienceProvider, marketplaceBannerExperienceProvider, fetchStaticHomepageTileExperienceProvider, fetchMedalliaExperienceProvider, fetchTimeslotExpirationMessageExperienceProvider, fetchNewsAndUpdatesExperienceProvider, fetchProductTileV2ExperienceProvider, fetchProductFacadeExperienceProvider, fetchProductFacadeV3ExperienceProvider, fetchPCORedemptionExperienceProvider);
  }

  /**
   * Public and static so callers can pass the fourteen values directly, without Providers; every
   * argument is forwarded unchanged and in the same order to TargetModule.provideFlagManager.
   */
  public static IFlagManager provideFlagManager(LDRxPreferences preferences,
      TargetService.PrefetchContent prefetchTargetContent,
      TargetService.FetchCartLegacyModeV2Experience fetchCartLegacyModeV2Experience,
      TargetService.FetchCartUiModeExperience fetchCartUIModeExperience,
      TargetService.FetchCheckoutMessageExperience fetchCheckoutMessageExperience,
      TargetService.FetchLegacyCartMarketplaceBannerExperience marketPlaceBannerExperience,
      TargetService.FetchStaticHomepageTileExperience fetchStaticHomepageTileExperience,
      TargetService.FetchMedalliaExperience fetchMedalliaExperience,
      TargetService.FetchTimeslotExpirationMessageExperience fetchTimeslotExpirationMessageExperience,
      TargetService.FetchNewsAndUpdatesExperience fetchNewsAndUpdatesExperience,
      TargetService.FetchProductTileV2Experience fetchProductTileV2Experience,
      TargetService.FetchProductFacadeExperience fetchProductFacadeExperience,
      TargetService.FetchProductFacadeV3Experience fetchProductFacadeV3Experience,
      TargetService.FetchPCORedemptionExperience fetchPCORedemptionExperience) {
    // Only the returned IFlagManager is null-checked here; this method itself does not check any
    // of the fourteen inputs before passing them on.
    return Preconditions.checkNotNull(TargetModule.provideFlagManager(preferences, prefetchTargetContent, fetchCartLegacyModeV2Experience, fetchCartUIModeExperience, fetchCheckoutMessageExperience, marketPlaceBannerExperience, fetchStaticHomepageTileExperience, fetchMedalliaExperience, fetchTimeslotExpirationMessageExperience, fetchNewsAndUpdatesExperience, fetchProductTileV2Experience, fetchProductFacadeExperience, fetchProductFacadeV3Experience, fetchPCORedemptionExperience), "Cannot return null from a non-@Nullable @Provides method");
  }
}
