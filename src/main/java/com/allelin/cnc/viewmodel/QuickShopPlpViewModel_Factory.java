/*
 * Creates QuickShopPlpViewModel instances for Dagger from six providers: the regulars and
 * occasionals endpoints, the deeplink manager, the database, the tile adapter view model and the
 * flag manager. get() queries every provider on each call, so each view model receives whatever
 * the providers hand out at that moment. The values are passed to newInstance in constructor
 * order.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.DeeplinkManager;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.QuickShopProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickShopPlpViewModel_Factory implements Factory<QuickShopPlpViewModel> {
  private final Provider<QuickShopServiceApi.getRegulars> getRegularsProvider;

  private final Provider<QuickShopServiceApi.getOccasionals> getOccasionalsProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * The view model's constructor passes this tile adapter view model, together with the database,
   * to the base list view model.
   */
  private final Provider<QuickShopProductTileAdapterViewModel> tileAdapterViewModelProvider;

  private final Provider<IFlagManager> flagManagerProvider;

  /**
   * Only stores the providers; nothing is created or fetched here.
   */
  public QuickShopPlpViewModel_Factory(
      Provider<QuickShopServiceApi.getRegulars> getRegularsProvider,
      Provider<QuickShopServiceApi.getOccasionals> getOccasionalsProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<QuickShopProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.getRegularsProvider = getRegularsProvider;
    this.getOccasionalsProvider = getOccasionalsProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.databaseProvider = databaseProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public QuickShopPlpViewModel get() {
    // The argument order must match QuickShopPlpViewModel's constructor: regulars, occasionals,
    // deeplink manager, database, tile adapter view model, flag manager.
    return newInstance(
        getRegularsProvider.get(),
        getOccasionalsProvider.get(),
        deeplinkManagerProvider.get(),
        databaseProvider.get(),
        tileAdapterViewModelProvider.get(),
        flagManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for callers that hold providers.
   */
  public static QuickShopPlpViewModel_Factory create(
      Provider<QuickShopServiceApi.getRegulars> getRegularsProvider,
      Provider<QuickShopServiceApi.getOccasionals> getOccasionalsProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<QuickShopProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    return new QuickShopPlpViewModel_Factory(
        getRegularsProvider,
        getOccasionalsProvider,
        deeplinkManagerProvider,
        databaseProvider,
        tileAdapterViewModelProvider,
        flagManagerProvider);
  }

  /**
   * Builds a view model directly from ready values, without going through any provider.
   */
  public static QuickShopPlpViewModel newInstance(
      QuickShopServiceApi.getRegulars getRegulars,
      QuickShopServiceApi.getOccasionals getOccasionals,
      DeeplinkManager deeplinkManager,
      LDDatabase database,
      QuickShopProductTileAdapterViewModel tileAdapterViewModel,
      IFlagManager flagManager) {
    return new QuickShopPlpViewModel(
        getRegulars, getOccasionals, deeplinkManager, database, tileAdapterViewModel, flagManager);
  }
}
