/*
 * Dagger factory that builds a DynamicHostInterceptor from an ApiValuesManager provider, either
 * through get() or through the static newInstance when a value is already at hand.
 */
package com.allelin.common.api.interceptors;

import com.allelin.common.api.managers.ApiValuesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicHostInterceptor_Factory implements Factory<DynamicHostInterceptor> {
  private final Provider<ApiValuesManager> apiValuesManagerProvider;

  public DynamicHostInterceptor_Factory(Provider<ApiValuesManager> apiValuesManagerProvider) {
    this.apiValuesManagerProvider = apiValuesManagerProvider;
  }

  @Override
  public DynamicHostInterceptor get() {
    // The provider is asked for an ApiValuesManager on each get(), and each call returns a new
    // interceptor.
    return newInstance(apiValuesManagerProvider.get());
  }

  public static DynamicHostInterceptor_Factory create(
      Provider<ApiValuesManager> apiValuesManagerProvider) {
    return new DynamicHostInterceptor_Factory(apiValuesManagerProvider);
  }

  public static DynamicHostInterceptor newInstance(ApiValuesManager apiValuesManager) {
    return new DynamicHostInterceptor(apiValuesManager);
  }
}
