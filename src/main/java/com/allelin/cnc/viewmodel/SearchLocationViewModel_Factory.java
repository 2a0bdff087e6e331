/*
 * Dagger factory for SearchLocationViewModel that keeps three providers and resolves them each
 * time a view model is requested.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.IGooglePlacesService;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDRxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocationViewModel_Factory implements Factory<SearchLocationViewModel> {
  private final Provider<LDRxPreferences> sharedPrefsProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<IGooglePlacesService> placesServiceProvider;

  public SearchLocationViewModel_Factory(
      Provider<LDRxPreferences> sharedPrefsProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<IGooglePlacesService> placesServiceProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.placesServiceProvider = placesServiceProvider;
  }

  @Override
  public SearchLocationViewModel get() {
    // Resolves all three providers on every call, so each get returns a new view model.
    return newInstance(sharedPrefsProvider.get(), bannerManagerProvider.get(), placesServiceProvider.get());
  }

  public static SearchLocationViewModel_Factory create(
      Provider<LDRxPreferences> sharedPrefsProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<IGooglePlacesService> placesServiceProvider) {
    // Static entry point that only wraps the providers, with the same effect as the constructor.
    return new SearchLocationViewModel_Factory(sharedPrefsProvider, bannerManagerProvider, placesServiceProvider);
  }

  public static SearchLocationViewModel newInstance(LDRxPreferences sharedPrefs,
      IBannerManager bannerManager, IGooglePlacesService placesService) {
    // Builds the view model directly from dependencies the caller has already resolved.
    return new SearchLocationViewModel(sharedPrefs, bannerManager, placesService);
  }
}
