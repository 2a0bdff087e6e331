/*
 * Factory for HeadersInterceptor. Each get() resolves the database from its provider and passes it
 * to the module, which constructs a new interceptor. A static helper rejects a null result.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.interceptors.HeadersInterceptor;
import com.allelin.common.db.LDDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHeadersInterceptorFactory implements Factory<HeadersInterceptor> {
  private final ApiModule module;

  /**
   * Queried once per get(); the database reference is not kept by the factory.
   */
  private final Provider<LDDatabase> databaseProvider;

  public ApiModule_ProvideHeadersInterceptorFactory(
      ApiModule module, Provider<LDDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Returns a new interceptor on every call, since the module creates one each time.
    return provideHeadersInterceptor(module, databaseProvider.get());
  }

  public static ApiModule_ProvideHeadersInterceptorFactory create(
      ApiModule module, Provider<LDDatabase> databaseProvider) {
    return new ApiModule_ProvideHeadersInterceptorFactory(module, databaseProvider);
  }

  public static HeadersInterceptor provideHeadersInterceptor(ApiModule instance, LDDatabase db) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideHeadersInterceptor(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
