/*
 * Dagger Factory for the ActiveNetworkRequestManager binding. The instance method get() delegates
 * to a static helper that calls the module and rejects a null result. Because of that helper, both
 * the factory object and a direct static call produce the same checked value.
 */
package com.allelin.common.di.modules.api;

import com.allelin.common.api.managers.ActiveNetworkRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class ApiModule_ProvideActiveNetworkRequestManagerFactory implements Factory<ActiveNetworkRequestManager> {
  private final ApiModule module;

  public ApiModule_ProvideActiveNetworkRequestManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ActiveNetworkRequestManager get() {
    return provideActiveNetworkRequestManager(module);
  }

  public static ApiModule_ProvideActiveNetworkRequestManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideActiveNetworkRequestManagerFactory(module);
  }

  public static ActiveNetworkRequestManager provideActiveNetworkRequestManager(ApiModule instance) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideActiveNetworkRequestManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
