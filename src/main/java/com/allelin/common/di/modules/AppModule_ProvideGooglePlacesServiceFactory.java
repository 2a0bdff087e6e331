/*
 * Produces the IGooglePlacesService from an Android Context. Each get() resolves the context
 * provider, passes the Context to AppModule.provideGooglePlacesService and fails if that returns
 * null.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.cnc.IGooglePlacesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGooglePlacesServiceFactory implements Factory<IGooglePlacesService> {
  /**
   * The Context is fetched per get() rather than stored, so this factory holds no Context field
   * directly.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGooglePlacesServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IGooglePlacesService get() {
    return provideGooglePlacesService(contextProvider.get());
  }

  public static AppModule_ProvideGooglePlacesServiceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGooglePlacesServiceFactory(contextProvider);
  }

  public static IGooglePlacesService provideGooglePlacesService(Context context) {
    // Throws a NullPointerException with this message if AppModule returns null.
    return Preconditions.checkNotNull(AppModule.provideGooglePlacesService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
