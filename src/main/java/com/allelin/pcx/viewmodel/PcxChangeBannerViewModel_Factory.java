/*
 * Dagger factory that builds PcxChangeBannerViewModel from seven providers: four cart and customer
 * service calls, the booking update, the navigation fetch and the database. Providers are stored
 * at construction and read only when get runs, so nothing is created until a view model is
 * requested.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field maps to one constructor parameter of the view model and is read only inside
 * get.
 */
public final class PcxChangeBannerViewModel_Factory implements Factory<PcxChangeBannerViewModel> {
  private final Provider<CartServiceApi.getCart> getCartServiceProvider;

  private final Provider<CartServiceApi.getBannerCartById> getBannerCartByIdProvider;

  private final Provider<CustomerServiceApi.getCustomerDetailsByBanner>
      getCustomerDetailsByBannerProvider;

  private final Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider;

  private final Provider<BookingServiceApi.updateBooking> updateBookingProvider;

  private final Provider<SiteInfoServiceApi.getNavigationInfo> fetchNavigationProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Stores the providers without calling them; no service or database object is obtained until get
   * runs.
   */
  public PcxChangeBannerViewModel_Factory(
      Provider<CartServiceApi.getCart> getCartServiceProvider,
      Provider<CartServiceApi.getBannerCartById> getBannerCartByIdProvider,
      Provider<CustomerServiceApi.getCustomerDetailsByBanner> getCustomerDetailsByBannerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider,
      Provider<BookingServiceApi.updateBooking> updateBookingProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> fetchNavigationProvider,
      Provider<LDDatabase> databaseProvider) {
    this.getCartServiceProvider = getCartServiceProvider;
    this.getBannerCartByIdProvider = getBannerCartByIdProvider;
    this.getCustomerDetailsByBannerProvider = getCustomerDetailsByBannerProvider;
    this.getCustomerServiceProvider = getCustomerServiceProvider;
    this.updateBookingProvider = updateBookingProvider;
    this.fetchNavigationProvider = fetchNavigationProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Calls every provider once per invocation and builds a fresh view model, so repeated calls
   * yield separate instances unless the providers themselves return shared objects.
   */
  @Override
  public PcxChangeBannerViewModel get() {
    return newInstance(
        getCartServiceProvider.get(),
        getBannerCartByIdProvider.get(),
        getCustomerDetailsByBannerProvider.get(),
        getCustomerServiceProvider.get(),
        updateBookingProvider.get(),
        fetchNavigationProvider.get(),
        databaseProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory; it behaves the same as
   * calling the constructor directly.
   */
  public static PcxChangeBannerViewModel_Factory create(
      Provider<CartServiceApi.getCart> getCartServiceProvider,
      Provider<CartServiceApi.getBannerCartById> getBannerCartByIdProvider,
      Provider<CustomerServiceApi.getCustomerDetailsByBanner> getCustomerDetailsByBannerProvider,
      Provider<CustomerServiceApi.getCustomerDetails> getCustomerServiceProvider,
      Provider<BookingServiceApi.updateBooking> updateBookingProvider,
      Provider<SiteInfoServiceApi.getNavigationInfo> fetchNavigationProvider,
      Provider<LDDatabase> databaseProvider) {
    return new PcxChangeBannerViewModel_Factory(
        getCartServiceProvider,
        getBannerCartByIdProvider,
        getCustomerDetailsByBannerProvider,
        getCustomerServiceProvider,
        updateBookingProvider,
        fetchNavigationProvider,
        databaseProvider);
  }

  /**
   * Builds the view model from ready values, passing them positionally; the order must match the
   * view model's constructor, which takes the cart, banner cart, customer-by-banner, customer,
   * booking, navigation and database values in that sequence.
   */
  public static PcxChangeBannerViewModel newInstance(
      CartServiceApi.getCart getCartService,
      CartServiceApi.getBannerCartById getBannerCartById,
      CustomerServiceApi.getCustomerDetailsByBanner getCustomerDetailsByBanner,
      CustomerServiceApi.getCustomerDetails getCustomerService,
      BookingServiceApi.updateBooking updateBooking,
      SiteInfoServiceApi.getNavigationInfo fetchNavigation,
      LDDatabase database) {
    return new PcxChangeBannerViewModel(
        getCartService,
        getBannerCartById,
        getCustomerDetailsByBanner,
        getCustomerService,
        updateBooking,
        fetchNavigation,
        database);
  }
}
