/*
 * Creates PcoOfferDetailsViewModel instances for Dagger, holding one provider per constructor
 * dependency. The providers are resolved in get, not in the constructor, so each new view model
 * gets whatever instances the providers hand out at that moment. create and newInstance are static
 * ways to build the factory or the view model directly. Every path passes arguments in the view
 * model constructor's order: offer details, save, unsave, database, tile adapter view model, flag
 * manager.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.IFlagManager;
import com.allelin.producttile.ProductTileAdapterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoOfferDetailsViewModel_Factory implements Factory<PcoOfferDetailsViewModel> {
  private final Provider<LoyaltyServiceApi.getOfferDetails> getOfferDetailsServiceProvider;

  private final Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider;

  private final Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Supplies the ProductTileAdapterViewModel that the view model passes on to its product list
   * superclass.
   */
  private final Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider;

  /**
   * Supplies the flag manager whose ProductTileV2 flag decides, once at construction, the boolean
   * handed to the superclass.
   */
  private final Provider<IFlagManager> flagManagerProvider;

  public PcoOfferDetailsViewModel_Factory(
      Provider<LoyaltyServiceApi.getOfferDetails> getOfferDetailsServiceProvider,
      Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider,
      Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    this.getOfferDetailsServiceProvider = getOfferDetailsServiceProvider;
    this.saveOfferServiceProvider = saveOfferServiceProvider;
    this.unsaveOfferServiceProvider = unsaveOfferServiceProvider;
    this.databaseProvider = databaseProvider;
    this.tileAdapterViewModelProvider = tileAdapterViewModelProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  /**
   * Resolves all six providers in constructor order on every call and caches nothing, so two calls
   * give two separate view models.
   */
  @Override
  public PcoOfferDetailsViewModel get() {
    return newInstance(
        getOfferDetailsServiceProvider.get(),
        saveOfferServiceProvider.get(),
        unsaveOfferServiceProvider.get(),
        databaseProvider.get(),
        tileAdapterViewModelProvider.get(),
        flagManagerProvider.get());
  }

  public static PcoOfferDetailsViewModel_Factory create(
      Provider<LoyaltyServiceApi.getOfferDetails> getOfferDetailsServiceProvider,
      Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider,
      Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<ProductTileAdapterViewModel> tileAdapterViewModelProvider,
      Provider<IFlagManager> flagManagerProvider) {
    return new PcoOfferDetailsViewModel_Factory(getOfferDetailsServiceProvider,
        saveOfferServiceProvider,
        unsaveOfferServiceProvider,
        databaseProvider,
        tileAdapterViewModelProvider,
        flagManagerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies. get also goes through here, so both
   * paths construct it the same way.
   */
  public static PcoOfferDetailsViewModel newInstance(
      LoyaltyServiceApi.getOfferDetails getOfferDetailsService, LoyaltyServiceApi.saveOffer saveOfferService,
      LoyaltyServiceApi.unsaveOffer unsaveOfferService, LDDatabase database,
      ProductTileAdapterViewModel productTileAdapterViewModel, IFlagManager flagManager) {
    return new PcoOfferDetailsViewModel(getOfferDetailsService,
        saveOfferService,
        unsaveOfferService,
        database,
        productTileAdapterViewModel,
        flagManager);
  }
}
