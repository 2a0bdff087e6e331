/*
 * Supplies a BookingServiceApi.updateBooking by calling BookingApiModule.provideUpdateBooking with
 * five dependencies. The constructor or create() stores the module and one provider per dependency
 * and resolves none of them. get() then resolves every provider in the order service, banner
 * manager, network request manager, database, app info, and passes the results to the static
 * provideUpdateBooking. That static method can also be called directly with values already
 * resolved, and it turns a null from the module into a NullPointerException.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.common.api.services.BookingService;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.IBannerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingApiModule_ProvideUpdateBookingFactory
    implements Factory<BookingServiceApi.updateBooking> {
  private final BookingApiModule module;

  private final Provider<BookingService> serviceProvider;

  private final Provider<IBannerManager> bannerManagerProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<LDDatabase> databaseProvider;

  /**
   * Supplies the SiteInfoServiceApi.getAppInfo value that the module's updateBooking provider
   * takes as its last argument.
   */
  private final Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider;

  public BookingApiModule_ProvideUpdateBookingFactory(
      BookingApiModule module,
      Provider<BookingService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.databaseProvider = databaseProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public BookingServiceApi.updateBooking get() {
    // Nothing is cached here: each get() resolves all five providers again and calls the module
    // again.
    return provideUpdateBooking(
        module,
        serviceProvider.get(),
        bannerManagerProvider.get(),
        networkRequestManagerProvider.get(),
        databaseProvider.get(),
        appInfoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order. The
   * providers stay unresolved, so no dependency is built before get().
   */
  public static BookingApiModule_ProvideUpdateBookingFactory create(
      BookingApiModule module,
      Provider<BookingService> serviceProvider,
      Provider<IBannerManager> bannerManagerProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<LDDatabase> databaseProvider,
      Provider<SiteInfoServiceApi.getAppInfo> appInfoProvider) {
    return new BookingApiModule_ProvideUpdateBookingFactory(
        module,
        serviceProvider,
        bannerManagerProvider,
        networkRequestManagerProvider,
        databaseProvider,
        appInfoProvider);
  }

  public static BookingServiceApi.updateBooking provideUpdateBooking(
      BookingApiModule instance,
      BookingService service,
      IBannerManager bannerManager,
      NetworkRequestManager networkRequestManager,
      LDDatabase database,
      SiteInfoServiceApi.getAppInfo appInfo) {
    return Preconditions.checkNotNull(
        instance.provideUpdateBooking(service, bannerManager, networkRequestManager, database, appInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
