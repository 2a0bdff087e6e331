/*
 * Supplies SelectTimeslotViewModel objects for Dagger: it keeps one Provider per constructor
 * dependency, and get() draws a value from each to build a new view model. create wraps a set of
 * providers in a factory, while newInstance builds a view model straight from ready values.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.onlinecart.IOnlineCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() may be called many times and returns a new view model on
 * each call.
 */
public final class SelectTimeslotViewModel_Factory implements Factory<SelectTimeslotViewModel> {
  private final Provider<BookingServiceApi.updateBooking> updateBookingProvider;

  private final Provider<IOnlineCartRepository> cartRepositoryProvider;

  private final Provider<LDRxPreferences> preferencesProvider;

  private final Provider<LDDatabase> databaseProvider;

  public SelectTimeslotViewModel_Factory(Provider<BookingServiceApi.updateBooking> updateBookingProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider, Provider<LDDatabase> databaseProvider) {
    this.updateBookingProvider = updateBookingProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The providers are read in constructor-argument order; whether each hands back a new or shared
   * dependency depends on how it is bound, not on this code.
   */
  @Override
  public SelectTimeslotViewModel get() {
    return new SelectTimeslotViewModel(
        updateBookingProvider.get(),
        cartRepositoryProvider.get(),
        preferencesProvider.get(),
        databaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static SelectTimeslotViewModel_Factory create(
      Provider<BookingServiceApi.updateBooking> updateBookingProvider,
      Provider<IOnlineCartRepository> cartRepositoryProvider,
      Provider<LDRxPreferences> preferencesProvider, Provider<LDDatabase> databaseProvider) {
    return new SelectTimeslotViewModel_Factory(
        updateBookingProvider, cartRepositoryProvider, preferencesProvider, databaseProvider);
  }

  /** Proxies {@link SelectTimeslotViewModel#SelectTimeslotViewModel(BookingServiceApi.updateBooking, IOnlineCartRepository, LDRxPreferences, LDDatabase)}. */
  public static SelectTimeslotViewModel newInstance(
      BookingServiceApi.updateBooking updateBooking,
      IOnlineCartRepository cartRepository,
      LDRxPreferences preferences,
      LDDatabase database) {
    return new SelectTimeslotViewModel(updateBooking, cartRepository, preferences, database);
  }
}
