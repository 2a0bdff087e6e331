/*
 * Supplies OnlineShippingOptionService by calling the static
 * ShippingOptionModule.provideOnlineShippingService with a ShippingOptionService and a
 * NetworkRequestManager taken from its two providers. No module instance is held because the
 * module method is static. Each get() resolves both providers again and builds a new lambda-backed
 * service. The static helper does the same from ready instances.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.managers.NetworkRequestManager;
import com.allelin.onlinecart.OnlineShippingOptionService;
import com.allelin.pcx.services.ShippingOptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShippingOptionModule_ProvideOnlineShippingServiceFactory implements Factory<OnlineShippingOptionService> {
  private final Provider<ShippingOptionService> shippingOptionServiceProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public ShippingOptionModule_ProvideOnlineShippingServiceFactory(Provider<ShippingOptionService> shippingOptionServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.shippingOptionServiceProvider = shippingOptionServiceProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public OnlineShippingOptionService get() {
    // Both provider lookups happen in argument order before the module call. A null return throws
    // a NullPointerException with the message.
    return Preconditions.checkNotNull(ShippingOptionModule.provideOnlineShippingService(shippingOptionServiceProvider.get(), networkRequestManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShippingOptionModule_ProvideOnlineShippingServiceFactory create(
      Provider<ShippingOptionService> shippingOptionServiceProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new ShippingOptionModule_ProvideOnlineShippingServiceFactory(shippingOptionServiceProvider, networkRequestManagerProvider);
  }

  public static OnlineShippingOptionService provideOnlineShippingService(
      ShippingOptionService shippingOptionService, NetworkRequestManager networkRequestManager) {
    // Skips the providers: the caller supplies both dependencies directly and gets the same null
    // check.
    return Preconditions.checkNotNull(ShippingOptionModule.provideOnlineShippingService(shippingOptionService, networkRequestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
