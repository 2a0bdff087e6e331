/*
 * Supplies a BookingServiceApi.validateBooking from BookingApiModule.provideValidateBooking. It
 * keeps the module plus providers for the BookingService, the banner manager and the network
 * request manager. get() resolves those three in that order on every call and forwards them
 * through the static provideValidateBooking, which throws a NullPointerException if the module
 * returns null. Unlike the updateBooking factory, it needs neither the database nor the app info.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingApiModule_ProvideValidateBookingFactory
    implements Factory<BookingServiceApi.validateBooking> {
  private final BookingApiModule module;

  private final Provider<BookingService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public BookingApiModule_ProvideValidateBookingFactory(
      BookingApiModule module,
      Provider<BookingService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public BookingServiceApi.validateBooking get() {
    // Each call resolves the three providers anew and invokes the module again; the factory keeps
    // no result between calls.
    return provideValidateBooking(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get());
  }

  public static BookingApiModule_ProvideValidateBookingFactory create(
      BookingApiModule module,
      Provider<BookingService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    // Stores the providers without calling them, so building the factory never builds a
    // BookingService or the managers.
    return new BookingApiModule_ProvideValidateBookingFactory(
        module, serviceProvider, bannerManagerProvider, networkRequestManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding them can skip the providers;
   * the null check on the module's result still applies.
   */
  public static BookingServiceApi.validateBooking provideValidateBooking(
      BookingApiModule instance,
      BookingService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager) {
    return Preconditions.checkNotNull(
        instance.provideValidateBooking(service, bannerManager, networkRequestManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
