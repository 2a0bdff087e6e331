/*
 * Wraps an int page size into an IPageSizeProvider through AppModule.providePageSizeProvider,
 * taking the size from a Provider<Integer>.
 */
package com.allelin.common.di.modules;

import com.allelin.pcx.IPageSizeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePageSizeProviderFactory implements Factory<IPageSizeProvider> {
  private final Provider<Integer> pageSizeProvider;

  public AppModule_ProvidePageSizeProviderFactory(Provider<Integer> pageSizeProvider) {
    this.pageSizeProvider = pageSizeProvider;
  }

  @Override
  public IPageSizeProvider get() {
    // The Integer from pageSizeProvider is unboxed to int on this call. A value of 20 arrives as
    // 20, while a null Integer throws NullPointerException before the module method runs.
    return providePageSizeProvider(pageSizeProvider.get());
  }

  public static AppModule_ProvidePageSizeProviderFactory create(Provider<Integer> pageSizeProvider) {
    return new AppModule_ProvidePageSizeProviderFactory(pageSizeProvider);
  }

  public static IPageSizeProvider providePageSizeProvider(int pageSize) {
    return Preconditions.checkNotNull(AppModule.providePageSizeProvider(pageSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
