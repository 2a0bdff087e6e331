/*
 * Factory for the default page size. It pulls a Context from its provider on every get() and
 * passes it to the module. The module reads the integer resource.
 */
package com.allelin.common.di.modules.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ApiModule_ProvideDefaultPageSizeFactory implements Factory<Integer> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideDefaultPageSizeFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // Asks contextProvider for a Context on each call. The context is never stored.
    return provideDefaultPageSize(module, contextProvider.get());
  }

  public static ApiModule_ProvideDefaultPageSizeFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideDefaultPageSizeFactory(module, contextProvider);
  }

  /**
   * Has no null check, unlike the other helpers, because an int return can never be null.
   */
  public static int provideDefaultPageSize(ApiModule instance, Context context) {
    return instance.provideDefaultPageSize(context);
  }
}
