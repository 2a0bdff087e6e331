/*
 * Supplies a ReactiveLocationProvider by resolving a Context from contextProvider and passing it
 * to AppModule.provideLocationsProvider. The factory holds only the Context provider, so each
 * get() resolves a Context and calls the module method again.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public final class AppModule_ProvideLocationsProviderFactory implements Factory<ReactiveLocationProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationsProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReactiveLocationProvider get() {
    return provideLocationsProvider(contextProvider.get());
  }

  public static AppModule_ProvideLocationsProviderFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationsProviderFactory(contextProvider);
  }

  public static ReactiveLocationProvider provideLocationsProvider(Context context) {
    // A null location provider from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(AppModule.provideLocationsProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
