/*
 * Creates PcoOffersViewModel instances for Dagger from providers for the offers service, the save
 * and unsave services and the database, building a new view model on each get call. The static
 * create and newInstance methods let callers build the factory or the view model directly. All
 * paths pass arguments in the view model constructor's order.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcoOffersViewModel_Factory implements Factory<PcoOffersViewModel> {
  private final Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider;

  private final Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider;

  private final Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider;

  private final Provider<LDDatabase> databaseProvider;

  public PcoOffersViewModel_Factory(
      Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider,
      Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider,
      Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider,
      Provider<LDDatabase> databaseProvider) {
    this.getOffersServiceProvider = getOffersServiceProvider;
    this.saveOfferServiceProvider = saveOfferServiceProvider;
    this.unsaveOfferServiceProvider = unsaveOfferServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Resolves the four providers afresh on each call, so whether instances are shared across view
   * models depends on how the providers are scoped.
   */
  @Override
  public PcoOffersViewModel get() {
    return newInstance(getOffersServiceProvider.get(),
        saveOfferServiceProvider.get(),
        unsaveOfferServiceProvider.get(),
        databaseProvider.get());
  }

  public static PcoOffersViewModel_Factory create(
      Provider<LoyaltyServiceApi.getOffers> getOffersServiceProvider,
      Provider<LoyaltyServiceApi.saveOffer> saveOfferServiceProvider,
      Provider<LoyaltyServiceApi.unsaveOffer> unsaveOfferServiceProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PcoOffersViewModel_Factory(getOffersServiceProvider, saveOfferServiceProvider, unsaveOfferServiceProvider, databaseProvider);
  }

  /**
   * get routes through this method, so the constructor call lives in one place.
   */
  public static PcoOffersViewModel newInstance(
      LoyaltyServiceApi.getOffers getOffersService, LoyaltyServiceApi.saveOffer saveOfferService,
      LoyaltyServiceApi.unsaveOffer unsaveOfferService, LDDatabase database) {
    return new PcoOffersViewModel(getOffersService, saveOfferService, unsaveOfferService, database);
  }
}
