/*
 * Builds an IQuickShopRepository from two types nested in QuickShopServiceApi, getAisles and
 * getAisleProducts. The constructor stores both providers. get() resolves getAisles and then
 * getAisleProducts and hands them to provideQuickShopServiceApi, which calls
 * AppModule.provideQuickShopServiceApi and rejects a null result. The result has the
 * IQuickShopRepository type that both QuickShop view model factories in this package take as their
 * repository.
 */
package com.allelin.common.di.modules;

import com.allelin.common.api.QuickShopServiceApi;
import com.allelin.quickshop.viewmodels.IQuickShopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQuickShopServiceApiFactory implements Factory<IQuickShopRepository> {
  private final Provider<QuickShopServiceApi.getAisles> getAislesProvider;

  private final Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider;

  public AppModule_ProvideQuickShopServiceApiFactory(Provider<QuickShopServiceApi.getAisles> getAislesProvider,
      Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider) {
    this.getAislesProvider = getAislesProvider;
    this.getAisleProductsProvider = getAisleProductsProvider;
  }

  @Override
  public IQuickShopRepository get() {
    // Both service objects are resolved on every call, and a new repository is requested from the
    // module each time.
    return provideQuickShopServiceApi(getAislesProvider.get(), getAisleProductsProvider.get());
  }

  public static AppModule_ProvideQuickShopServiceApiFactory create(
      Provider<QuickShopServiceApi.getAisles> getAislesProvider,
      Provider<QuickShopServiceApi.getAisleProducts> getAisleProductsProvider) {
    return new AppModule_ProvideQuickShopServiceApiFactory(getAislesProvider, getAisleProductsProvider);
  }

  public static IQuickShopRepository provideQuickShopServiceApi(QuickShopServiceApi.getAisles getAisles,
      QuickShopServiceApi.getAisleProducts getAisleProducts) {
    return Preconditions.checkNotNull(AppModule.provideQuickShopServiceApi(getAisles, getAisleProducts), "Cannot return null from a non-@Nullable @Provides method");
  }
}
